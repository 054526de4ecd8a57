package com.bravabex.data.utm;

import android.content.SharedPreferences;

import ck.UnclosedSessionViewModel2;

import com.bravabex.analytics.Analytics;

import el.Provider2;

import org.threeten.bp.Clock;

/**
 * Factory for UtmManager; each get() reads all three providers, so a new instance is built per
 * call.
 */
public final class UtmManager_Factory implements UnclosedSessionViewModel2<UtmManager> {
  private final Provider2<SharedPreferences> sharedPreferencesProvider;

  private final Provider2<Clock> clockProvider;

  private final Provider2<Analytics> analyticsProvider;

  public UtmManager_Factory(Provider2<SharedPreferences> sharedPreferencesProvider,
      Provider2<Clock> clockProvider, Provider2<Analytics> analyticsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UtmManager get() {
    // Providers are read in constructor argument order: preferences, clock, analytics.
    return newInstance(sharedPreferencesProvider.get(), clockProvider.get(), analyticsProvider.get());
  }

  public static UtmManager_Factory create(
      Provider2<SharedPreferences> sharedPreferencesProvider, Provider2<Clock> clockProvider,
      Provider2<Analytics> analyticsProvider) {
    return new UtmManager_Factory(sharedPreferencesProvider, clockProvider, analyticsProvider);
  }

  /**
   * Argument order must match the UtmManager constructor; reordering here changes which dependency
   * each parameter receives.
   */
  public static UtmManager newInstance(SharedPreferences sharedPreferences, Clock clock,
      Analytics analytics) {
    return new UtmManager(sharedPreferences, clock, analytics);
  }
}
