package app.account;

import legal.LegalUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import phone.SavePhoneUseCase;

/**
 * Dagger factory for EditPhoneViewModelFactory. Providers are held lazily and resolved only inside
 * get().
 */
public final class PhonePresenterFactory implements Factory<EditPhoneViewModelFactory> {
  private final Provider<SavePhoneUseCase> phoneRepositoryProvider;

  private final Provider<LegalUrlBuilder> mapperProvider;

  public PhonePresenterFactory(Provider<SavePhoneUseCase> phoneRepositoryProvider,
      Provider<LegalUrlBuilder> mapperProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PhonePresenterFactory create(
      Provider<SavePhoneUseCase> phoneRepositoryProvider,
      Provider<LegalUrlBuilder> mapperProvider) {
    return new PhonePresenterFactory(phoneRepositoryProvider, mapperProvider);
  }

  /**
   * The second argument is a LegalUrlBuilder even though the parameter is named phoneValidator;
   * keep this order to match the constructor.
   */
  public static EditPhoneViewModelFactory newInstance(SavePhoneUseCase phoneRepository,
      LegalUrlBuilder phoneValidator) {
    return new EditPhoneViewModelFactory(phoneRepository, phoneValidator);
  }

  @Override
  public EditPhoneViewModelFactory get() {
    // Each call creates a new EditPhoneViewModelFactory.
    return newInstance(phoneRepositoryProvider.get(), mapperProvider.get());
  }
}
