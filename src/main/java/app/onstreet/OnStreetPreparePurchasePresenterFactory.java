/*
 * Dagger factory that assembles an OnStreetPreparePurchaseFactory from five dependencies: price
 * and duration formatters, analytics, a LegalUrlBuilder and an ABTestingCoordinator. The
 * constructor keeps one provider for each; get() resolves all five and passes them to newInstance,
 * which calls the constructor of the built type. Nothing is cached here, so every get() builds a
 * new instance.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.abtesting.ABTestingCoordinator;

import javax.inject.Provider;

import legal.LegalUrlBuilder;

import ui.format.DurationFormatter;
import ui.format.PriceFormat;

import dagger.internal.Factory;

public final class OnStreetPreparePurchasePresenterFactory
    implements Factory<OnStreetPreparePurchaseFactory> {
  /**
   * Providers are kept unresolved so each dependency is fetched only when get() runs, not when
   * this factory is created.
   */
  private final Provider<PriceFormat> priceFormatProvider;

  private final Provider<DurationFormatter> durationFormatProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LegalUrlBuilder> loadFileUseCaseProvider;

  private final Provider<ABTestingCoordinator> abTestingCoordinatorProvider;

  public OnStreetPreparePurchasePresenterFactory(
      Provider<PriceFormat> priceFormatProvider,
      Provider<DurationFormatter> durationFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LegalUrlBuilder> loadFileUseCaseProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    this.priceFormatProvider = priceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.analyticsProvider = analyticsProvider;
    this.loadFileUseCaseProvider = loadFileUseCaseProvider;
    this.abTestingCoordinatorProvider = abTestingCoordinatorProvider;
  }

  public static OnStreetPreparePurchasePresenterFactory create(
      Provider<PriceFormat> priceFormatProvider,
      Provider<DurationFormatter> durationFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LegalUrlBuilder> loadFileUseCaseProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    return new OnStreetPreparePurchasePresenterFactory(
        priceFormatProvider,
        durationFormatProvider,
        analyticsProvider,
        loadFileUseCaseProvider,
        abTestingCoordinatorProvider);
  }

  /**
   * Static so callers holding the dependencies can build the instance without providers; argument
   * order follows the constructor of OnStreetPreparePurchaseFactory.
   */
  public static OnStreetPreparePurchaseFactory newInstance(
      PriceFormat priceFormatter,
      DurationFormatter durationFormatter,
      Analytics analytics,
      LegalUrlBuilder loadFileUseCase,
      ABTestingCoordinator abTestingCoordinator) {
    return new OnStreetPreparePurchaseFactory(
        priceFormatter,
        durationFormatter,
        analytics,
        loadFileUseCase,
        abTestingCoordinator);
  }

  @Override
  public OnStreetPreparePurchaseFactory get() {
    // Resolves the providers in parameter order; an exception from any one of them stops
    // construction and propagates to the caller.
    return newInstance(
        priceFormatProvider.get(),
        durationFormatProvider.get(),
        analyticsProvider.get(),
        loadFileUseCaseProvider.get(),
        abTestingCoordinatorProvider.get());
  }
}
