/*
 * Dagger factory for PromoCodesRepository that draws a PromoCodeApi and an Analytics instance from
 * providers each time get is called. PromoCodeApi has no import, so it resolves from this same
 * package.
 */
package com.bravabex.data.account;

import dagger.internal.Factory;

import com.bravabex.analytics.Analytics;

import javax.inject.Provider;

public final class PromoCodesRepository_Factory implements Factory<PromoCodesRepository> {
  private final Provider<PromoCodeApi> apiProvider;

  /**
   * Unlike BravaBex.getAnalytics, which reuses one Lazy value, this provider's get is called anew
   * for each repository built.
   */
  private final Provider<Analytics> analyticsProvider;

  public PromoCodesRepository_Factory(Provider<PromoCodeApi> apiProvider,
      Provider<Analytics> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PromoCodesRepository get() {
    return newInstance(apiProvider.get(), analyticsProvider.get());
  }

  public static PromoCodesRepository_Factory create(Provider<PromoCodeApi> apiProvider,
      Provider<Analytics> analyticsProvider) {
    return new PromoCodesRepository_Factory(apiProvider, analyticsProvider);
  }

  public static PromoCodesRepository newInstance(PromoCodeApi api, Analytics analytics) {
    return new PromoCodesRepository(api, analytics);
  }
}
