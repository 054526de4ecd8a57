/*
 * Creates UtmManager objects for Dagger from three providers: preferences, a threeten Clock and
 * Analytics. create() only wraps the providers without resolving anything. get() resolves all
 * three at call time and forwards them through newInstance in constructor order.
 */
package com.bravabex.data.utm;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.bravabex.analytics.Analytics;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class UtmManager_Factory implements Factory<UtmManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Analytics> analyticsProvider;

  public UtmManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UtmManager get() {
    // Java evaluates the arguments left to right, so the preferences provider runs first; an
    // exception from any provider aborts construction.
    return newInstance(sharedPreferencesProvider.get(), clockProvider.get(), analyticsProvider.get());
  }

  public static UtmManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider) {
    return new UtmManager_Factory(sharedPreferencesProvider, clockProvider, analyticsProvider);
  }

  public static UtmManager newInstance(SharedPreferences sharedPreferences, Clock clock,
      Analytics analytics) {
    return new UtmManager(sharedPreferences, clock, analytics);
  }
}
