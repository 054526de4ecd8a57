package com.bravabex.data.subscription;

import android.content.SharedPreferences;

import ck.UnclosedSessionViewModel2;

import el.Provider2;

/**
 * Factory for SharedPrefsConfigPhoneManager that pulls its SharedPreferences from the provider on
 * each get(), so every call builds a new manager.
 */
public final class SharedPrefsConfigPhoneManager_Factory implements UnclosedSessionViewModel2<SharedPrefsConfigPhoneManager> {
  private final Provider2<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefsConfigPhoneManager_Factory(Provider2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsConfigPhoneManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefsConfigPhoneManager_Factory create(
      Provider2<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsConfigPhoneManager_Factory(sharedPreferencesProvider);
  }

  /**
   * Static constructor path that callers can use directly without a provider.
   */
  public static SharedPrefsConfigPhoneManager newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPrefsConfigPhoneManager(sharedPreferences);
  }
}
