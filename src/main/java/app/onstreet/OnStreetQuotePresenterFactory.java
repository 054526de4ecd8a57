/*
 * Dagger factory that assembles an OnStreetQuoteViewModelFactory from an AssetQuoteLoader, a
 * RateQuoteLoader, price and duration formatters and a ResourceProvider. The constructor stores
 * one provider per dependency; get() resolves them all and passes them to newInstance, which
 * builds a fresh view-model factory. create() wraps the constructor for callers that prefer a
 * static call.
 */
package app.onstreet;

import com.bravabex.data.resource.ResourceProvider;

import javax.inject.Provider;

import ui.format.DurationFormatter;
import ui.format.PriceFormat;

import app.data.factory.AssetQuoteLoader;
import app.data.factory.RateQuoteLoader;

import dagger.internal.Factory;

public final class OnStreetQuotePresenterFactory implements Factory<OnStreetQuoteViewModelFactory> {
  private final Provider<AssetQuoteLoader> assetQuoteLoaderProvider;

  private final Provider<RateQuoteLoader> rateQuoteLoaderProvider;

  private final Provider<PriceFormat> priceFormatProvider;

  private final Provider<DurationFormatter> durationFormatProvider;

  /**
   * A provider whose value is itself a ResourceProvider, resolved only inside get().
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public OnStreetQuotePresenterFactory(
      Provider<AssetQuoteLoader> assetQuoteLoaderProvider,
      Provider<RateQuoteLoader> rateQuoteLoaderProvider,
      Provider<PriceFormat> priceFormatProvider,
      Provider<DurationFormatter> durationFormatProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.assetQuoteLoaderProvider = assetQuoteLoaderProvider;
    this.rateQuoteLoaderProvider = rateQuoteLoaderProvider;
    this.priceFormatProvider = priceFormatProvider;
    this.durationFormatProvider = durationFormatProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static OnStreetQuotePresenterFactory create(
      Provider<AssetQuoteLoader> assetQuoteLoaderProvider,
      Provider<RateQuoteLoader> rateQuoteLoaderProvider,
      Provider<PriceFormat> priceFormatProvider,
      Provider<DurationFormatter> durationFormatProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new OnStreetQuotePresenterFactory(
        assetQuoteLoaderProvider,
        rateQuoteLoaderProvider,
        priceFormatProvider,
        durationFormatProvider,
        resourceProviderProvider);
  }

  /**
   * Passes its five arguments to the OnStreetQuoteViewModelFactory constructor in the order
   * received; none is checked, so a null reaches the constructor unchanged.
   */
  public static OnStreetQuoteViewModelFactory newInstance(
      AssetQuoteLoader defaultQuotesUseCase,
      RateQuoteLoader getOnStreetQuoteForDurationUseCase,
      PriceFormat priceFormatter,
      DurationFormatter durationFormatter,
      ResourceProvider resourceProvider) {
    return new OnStreetQuoteViewModelFactory(
        defaultQuotesUseCase,
        getOnStreetQuoteForDurationUseCase,
        priceFormatter,
        durationFormatter,
        resourceProvider);
  }

  @Override
  public OnStreetQuoteViewModelFactory get() {
    // A new view-model factory per call; each provider is consulted every time, so scoped bindings
    // come back shared while unscoped ones are rebuilt.
    return newInstance(
        assetQuoteLoaderProvider.get(),
        rateQuoteLoaderProvider.get(),
        priceFormatProvider.get(),
        durationFormatProvider.get(),
        resourceProviderProvider.get());
  }
}
