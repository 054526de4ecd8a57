/*
 * Dagger factory that builds an OnStreetSelectRateViewModelFactory from a RatesLoader, a
 * PollutionDaysLoader, a ResourceProvider and analytics. The constructor keeps a provider for
 * each; get() resolves all four in order and hands them to newInstance, which calls the view-model
 * factory's constructor, so each get() yields a new object.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.resource.ResourceProvider;

import javax.inject.Provider;

import app.data.factory.PollutionDaysLoader;
import app.data.factory.RatesLoader;

import dagger.internal.Factory;

public final class OnStreetSelectRatePresenterFactory
    implements Factory<OnStreetSelectRateViewModelFactory> {
  private final Provider<RatesLoader> ratesLoaderProvider;

  private final Provider<PollutionDaysLoader> pollutionDaysLoaderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnStreetSelectRatePresenterFactory(
      Provider<RatesLoader> ratesLoaderProvider,
      Provider<PollutionDaysLoader> pollutionDaysLoaderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<Analytics> analyticsProvider) {
    this.ratesLoaderProvider = ratesLoaderProvider;
    this.pollutionDaysLoaderProvider = pollutionDaysLoaderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static OnStreetSelectRatePresenterFactory create(
      Provider<RatesLoader> ratesLoaderProvider,
      Provider<PollutionDaysLoader> pollutionDaysLoaderProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<Analytics> analyticsProvider) {
    return new OnStreetSelectRatePresenterFactory(
        ratesLoaderProvider, pollutionDaysLoaderProvider, resourceProviderProvider, analyticsProvider);
  }

  /**
   * Usable without Dagger: tests or manual wiring can pass the four dependencies directly and get
   * the same kind of object get() would build.
   */
  public static OnStreetSelectRateViewModelFactory newInstance(
      RatesLoader ratesLoader,
      PollutionDaysLoader pollutionDaysLoader,
      ResourceProvider ResourceProvider,
      Analytics analytics) {
    return new OnStreetSelectRateViewModelFactory(
        ratesLoader, pollutionDaysLoader, ResourceProvider, analytics);
  }

  @Override
  public OnStreetSelectRateViewModelFactory get() {
    // An exception thrown by any provider propagates, and no view-model factory is built.
    return newInstance(
        ratesLoaderProvider.get(),
        pollutionDaysLoaderProvider.get(),
        resourceProviderProvider.get(),
        analyticsProvider.get());
  }
}
