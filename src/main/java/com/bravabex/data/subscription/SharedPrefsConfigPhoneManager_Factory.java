/*
 * Supplies SharedPrefsConfigPhoneManager instances to Dagger: get() pulls a SharedPreferences from
 * the held provider and passes it through newInstance, so each call builds a new manager.
 */
package com.bravabex.data.subscription;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsConfigPhoneManager_Factory implements Factory<SharedPrefsConfigPhoneManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefsConfigPhoneManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsConfigPhoneManager get() {
    // The provider is asked again on every call; whether that yields the same SharedPreferences
    // each time depends on how the provider is bound.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefsConfigPhoneManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsConfigPhoneManager_Factory(sharedPreferencesProvider);
  }

  public static SharedPrefsConfigPhoneManager newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPrefsConfigPhoneManager(sharedPreferences);
  }
}
