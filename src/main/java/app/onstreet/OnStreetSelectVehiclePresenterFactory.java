/*
 * Dagger factory that builds an OnStreetSelectVehicleViewModelFactory from a single
 * ObserveCarsUseCase: get() pulls the use case from its provider and passes it to newInstance,
 * which calls the constructor.
 */
package app.onstreet;

import javax.inject.Provider;

import account.car.ObserveCarsUseCase;

import dagger.internal.Factory;

public final class OnStreetSelectVehiclePresenterFactory
    implements Factory<OnStreetSelectVehicleViewModelFactory> {
  private final Provider<ObserveCarsUseCase> observeCarsUseCaseProvider;

  public OnStreetSelectVehiclePresenterFactory(
      Provider<ObserveCarsUseCase> observeCarsUseCaseProvider) {
    this.observeCarsUseCaseProvider = observeCarsUseCaseProvider;
  }

  public static OnStreetSelectVehiclePresenterFactory create(
      Provider<ObserveCarsUseCase> observeCarsUseCaseProvider) {
    return new OnStreetSelectVehiclePresenterFactory(observeCarsUseCaseProvider);
  }

  public static OnStreetSelectVehicleViewModelFactory newInstance(
      ObserveCarsUseCase observeUserVehiclesUseCase) {
    return new OnStreetSelectVehicleViewModelFactory(observeUserVehiclesUseCase);
  }

  @Override
  public OnStreetSelectVehicleViewModelFactory get() {
    // Builds a new view-model factory on each call; the use case is whatever the provider returns
    // for that call.
    return newInstance(observeCarsUseCaseProvider.get());
  }
}
