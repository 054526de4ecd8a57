/*
 * Dagger factory that assembles an OnStreetSubscriptionPrePurchaseViewModelFactory from a
 * PriceFormat, analytics, a QuoteRescheduler, a LegalUrlBuilder and an ABTestingCoordinator. The
 * constructor stores one provider per dependency; get() resolves them in that order and passes
 * them to newInstance, which calls the view-model factory's constructor. No instance is cached, so
 * each get() returns a new object.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.abtesting.ABTestingCoordinator;

import javax.inject.Provider;

import app.quote.QuoteRescheduler;

import legal.LegalUrlBuilder;

import ui.format.PriceFormat;

import dagger.internal.Factory;

public final class OnStreetSubscriptionPrePurchasePresenterFactory
    implements Factory<OnStreetSubscriptionPrePurchaseViewModelFactory> {
  private final Provider<PriceFormat> priceFormatProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Its value reaches the constructor in third position, as newInstance's updateSubQuoteUseCase.
   */
  private final Provider<QuoteRescheduler> quoteRescheduleProvider;

  private final Provider<LegalUrlBuilder> loadFileUseCaseProvider;

  private final Provider<ABTestingCoordinator> abTestingCoordinatorProvider;

  public OnStreetSubscriptionPrePurchasePresenterFactory(
      Provider<PriceFormat> priceFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<QuoteRescheduler> quoteRescheduleProvider,
      Provider<LegalUrlBuilder> loadFileUseCaseProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    this.priceFormatProvider = priceFormatProvider;
    this.analyticsProvider = analyticsProvider;
    this.quoteRescheduleProvider = quoteRescheduleProvider;
    this.loadFileUseCaseProvider = loadFileUseCaseProvider;
    this.abTestingCoordinatorProvider = abTestingCoordinatorProvider;
  }

  public static OnStreetSubscriptionPrePurchasePresenterFactory create(
      Provider<PriceFormat> priceFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<QuoteRescheduler> quoteRescheduleProvider,
      Provider<LegalUrlBuilder> loadFileUseCaseProvider,
      Provider<ABTestingCoordinator> abTestingCoordinatorProvider) {
    return new OnStreetSubscriptionPrePurchasePresenterFactory(
        priceFormatProvider,
        analyticsProvider,
        quoteRescheduleProvider,
        loadFileUseCaseProvider,
        abTestingCoordinatorProvider);
  }

  /**
   * Static path for callers that already hold the five dependencies; the arguments go to the
   * constructor unchanged and in the same order, with no null check.
   */
  public static OnStreetSubscriptionPrePurchaseViewModelFactory newInstance(
      PriceFormat priceFormatter,
      Analytics analytics,
      QuoteRescheduler updateSubQuoteUseCase,
      LegalUrlBuilder loadFileUseCase,
      ABTestingCoordinator abTestingCoordinator) {
    return new OnStreetSubscriptionPrePurchaseViewModelFactory(
        priceFormatter,
        analytics,
        updateSubQuoteUseCase,
        loadFileUseCase,
        abTestingCoordinator);
  }

  @Override
  public OnStreetSubscriptionPrePurchaseViewModelFactory get() {
    // Five provider lookups per call, left to right; if one throws, the later providers are not
    // consulted and nothing is built.
    return newInstance(
        priceFormatProvider.get(),
        analyticsProvider.get(),
        quoteRescheduleProvider.get(),
        loadFileUseCaseProvider.get(),
        abTestingCoordinatorProvider.get());
  }
}
