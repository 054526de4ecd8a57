/*
 * Dagger factory for OnStreetMapViewModelFactory. The constructor stores three providers; get()
 * asks each for a value and hands them to newInstance, which calls the view-model factory's
 * constructor. create() and newInstance() are static entry points, the second for callers that
 * already hold the three dependencies and need no providers.
 */
package app.onstreet;

import javax.inject.Provider;

import account.car.ObserveCarsUseCase;

import app.data.factory.OnStreetZoneFinder;
import app.data.factory.TutorialListener;

import dagger.internal.Factory;

public final class OnStreetMapPresenterFactory implements Factory<OnStreetMapViewModelFactory> {
  private final Provider<OnStreetZoneFinder> onStreetZoneFinderProvider;

  private final Provider<TutorialListener> tutorialListenerProvider;

  private final Provider<ObserveCarsUseCase> observeCarsUseCaseProvider;

  public OnStreetMapPresenterFactory(
      Provider<OnStreetZoneFinder> onStreetZoneFinderProvider,
      Provider<TutorialListener> tutorialListenerProvider,
      Provider<ObserveCarsUseCase> observeCarsUseCaseProvider) {
    this.onStreetZoneFinderProvider = onStreetZoneFinderProvider;
    this.tutorialListenerProvider = tutorialListenerProvider;
    this.observeCarsUseCaseProvider = observeCarsUseCaseProvider;
  }

  public static OnStreetMapPresenterFactory create(
      Provider<OnStreetZoneFinder> onStreetZoneFinderProvider,
      Provider<TutorialListener> tutorialListenerProvider,
      Provider<ObserveCarsUseCase> observeCarsUseCaseProvider) {
    return new OnStreetMapPresenterFactory(
        onStreetZoneFinderProvider, tutorialListenerProvider, observeCarsUseCaseProvider);
  }

  /**
   * Argument order must match the constructor of OnStreetMapViewModelFactory: zone finder,
   * tutorial listener, then the cars use case.
   */
  public static OnStreetMapViewModelFactory newInstance(
      OnStreetZoneFinder zoneFinder,
      TutorialListener onStreetTutoManager,
      ObserveCarsUseCase observeUserVehiclesUseCase) {
    return new OnStreetMapViewModelFactory(
        zoneFinder, onStreetTutoManager, observeUserVehiclesUseCase);
  }

  @Override
  public OnStreetMapViewModelFactory get() {
    // Each provider is asked once per call, left to right, so every get() yields a new view-model
    // factory built from whatever the providers return at that moment.
    return newInstance(
        onStreetZoneFinderProvider.get(),
        tutorialListenerProvider.get(),
        observeCarsUseCaseProvider.get());
  }
}
