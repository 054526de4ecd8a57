/*
 * Dagger Factory for EditPhoneViewModelFactory, built from a SavePhoneUseCase and a
 * LegalUrlBuilder. The providers are stored untouched and read only when get() runs, once each.
 * newInstance then constructs a new EditPhoneViewModelFactory, and no instance is kept between
 * calls.
 */
package app.account;

import legal.LegalUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import phone.SavePhoneUseCase;

public final class PhonePresenterFactory implements Factory<EditPhoneViewModelFactory> {
  /**
   * Provider of the SavePhoneUseCase that is passed first to newInstance.
   */
  private final Provider<SavePhoneUseCase> phoneRepositoryProvider;

  private final Provider<LegalUrlBuilder> legalUrlBuilderProvider;

  public PhonePresenterFactory(Provider<SavePhoneUseCase> phoneRepositoryProvider,
      Provider<LegalUrlBuilder> legalUrlBuilderProvider) {
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.legalUrlBuilderProvider = legalUrlBuilderProvider;
  }

  public static PhonePresenterFactory create(
      Provider<SavePhoneUseCase> phoneRepositoryProvider,
      Provider<LegalUrlBuilder> legalUrlBuilderProvider) {
    return new PhonePresenterFactory(phoneRepositoryProvider, legalUrlBuilderProvider);
  }

  /**
   * Keep this order to match the constructor.
   */
  public static EditPhoneViewModelFactory newInstance(SavePhoneUseCase phoneRepository,
      LegalUrlBuilder legalUrlBuilder) {
    return new EditPhoneViewModelFactory(phoneRepository, legalUrlBuilder);
  }

  @Override
  public EditPhoneViewModelFactory get() {
    // Arguments are evaluated left to right, so the SavePhoneUseCase provider is called before the
    // LegalUrlBuilder provider.
    return newInstance(phoneRepositoryProvider.get(), legalUrlBuilderProvider.get());
  }
}
