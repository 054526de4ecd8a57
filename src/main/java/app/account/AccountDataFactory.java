/*
 * Dagger Factory that builds a CarQRCodeViewModelFactory from a CarQrPayloadSource. The
 * constructor and create only store the provider. Each get() asks that provider for a value and
 * hands it to newInstance, so this class keeps no instance between calls.
 */
package app.account;

import app.car.CarQrPayloadSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataFactory implements Factory<CarQRCodeViewModelFactory> {
  private final Provider<CarQrPayloadSource> presenterProvider;

  public AccountDataFactory(Provider<CarQrPayloadSource> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static AccountDataFactory create(Provider<CarQrPayloadSource> presenterProvider) {
    return new AccountDataFactory(presenterProvider);
  }

  public static CarQRCodeViewModelFactory newInstance(CarQrPayloadSource getCarUseCase) {
    return new CarQRCodeViewModelFactory(getCarUseCase);
  }

  @Override
  public CarQRCodeViewModelFactory get() {
    return newInstance(presenterProvider.get());
  }
}
