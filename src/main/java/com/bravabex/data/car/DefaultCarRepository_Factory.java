/*
 * Builds DefaultCarRepository objects: get() takes a SharedPreferences instance from the stored
 * provider and passes it through newInstance to the DefaultCarRepository constructor.
 */
package com.bravabex.data.car;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCarRepository_Factory implements Factory<DefaultCarRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultCarRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultCarRepository get() {
    // The SharedPreferences instance is looked up at call time. Whether each call returns the same
    // instance depends on how that provider is bound.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DefaultCarRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultCarRepository_Factory(sharedPreferencesProvider);
  }

  public static DefaultCarRepository newInstance(SharedPreferences sharedPreferences) {
    return new DefaultCarRepository(sharedPreferences);
  }
}
