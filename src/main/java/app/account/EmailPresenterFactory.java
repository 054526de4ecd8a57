package app.account;

import app.auth.MailChecker;

import dagger.internal.Factory;

import ee.ChangeEmailUseCase;

import javax.inject.Provider;

import legal.LegalUrlBuilder;

/**
 * Dagger factory whose product type is EditEmailViewModelFactory, injected into
 * EditAccountEmailFragment as emailPresenter.
 */
public final class EmailPresenterFactory implements Factory<EditEmailViewModelFactory> {
  private final Provider<ChangeEmailUseCase> repositoryProvider;

  private final Provider<MailChecker> validatorProvider;

  private final Provider<LegalUrlBuilder> mapperProvider;

  public EmailPresenterFactory(Provider<ChangeEmailUseCase> repositoryProvider,
      Provider<MailChecker> validatorProvider,
      Provider<LegalUrlBuilder> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
  }

  public static EmailPresenterFactory create(Provider<ChangeEmailUseCase> repositoryProvider,
      Provider<MailChecker> validatorProvider, Provider<LegalUrlBuilder> mapperProvider) {
    return new EmailPresenterFactory(repositoryProvider, validatorProvider, mapperProvider);
  }

  /**
   * Constructor order is change-email use case, mail checker, legal URL builder; swapping would
   * not compile since the types differ.
   */
  public static EditEmailViewModelFactory newInstance(ChangeEmailUseCase repository,
      MailChecker emailValidator, LegalUrlBuilder mapper) {
    return new EditEmailViewModelFactory(repository, emailValidator, mapper);
  }

  @Override
  public EditEmailViewModelFactory get() {
    // Providers are queried afresh on every get(), so any reuse depends on their scope.
    return newInstance(repositoryProvider.get(), validatorProvider.get(), mapperProvider.get());
  }
}
