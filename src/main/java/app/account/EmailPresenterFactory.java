/*
 * Builds EditEmailViewModelFactory instances for Dagger from three providers: ChangeEmailUseCase,
 * MailChecker and LegalUrlBuilder. The constructor and create only keep the providers, and nothing
 * is resolved until get(). get() pulls one value from each provider and passes them to
 * newInstance. newInstance can also be called directly with ready-made dependencies, which skips
 * the providers entirely.
 */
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
  private final Provider<ChangeEmailUseCase> changeEmailProvider;

  private final Provider<MailChecker> mailCheckerProvider;

  private final Provider<LegalUrlBuilder> legalUrlBuilderProvider;

  public EmailPresenterFactory(Provider<ChangeEmailUseCase> changeEmailProvider,
      Provider<MailChecker> mailCheckerProvider,
      Provider<LegalUrlBuilder> legalUrlBuilderProvider) {
    this.changeEmailProvider = changeEmailProvider;
    this.mailCheckerProvider = mailCheckerProvider;
    this.legalUrlBuilderProvider = legalUrlBuilderProvider;
  }

  public static EmailPresenterFactory create(Provider<ChangeEmailUseCase> changeEmailProvider,
      Provider<MailChecker> mailCheckerProvider, Provider<LegalUrlBuilder> legalUrlBuilderProvider) {
    return new EmailPresenterFactory(changeEmailProvider, mailCheckerProvider, legalUrlBuilderProvider);
  }

  /**
   * Parameter order is change-email use case, mail checker, legal URL builder, the same order
   * passed to the EditEmailViewModelFactory constructor below. The MailChecker arrives here under
   * the name emailValidator.
   */
  public static EditEmailViewModelFactory newInstance(ChangeEmailUseCase changeEmail,
      MailChecker emailValidator, LegalUrlBuilder legalUrlBuilder) {
    return new EditEmailViewModelFactory(changeEmail, emailValidator, legalUrlBuilder);
  }

  @Override
  public EditEmailViewModelFactory get() {
    // Providers are called left to right, once each, and every call returns a newly constructed
    // EditEmailViewModelFactory.
    return newInstance(changeEmailProvider.get(), mailCheckerProvider.get(), legalUrlBuilderProvider.get());
  }
}
