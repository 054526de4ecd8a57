/*
 * Dagger factory that wraps a SharedPreferences instance in a SharedPrefsLastSelectedAddress, the
 * store that AddressRepository_Factory passes to AddressRepository as its preferences.
 */
package com.bravabex.data.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsLastSelectedAddress_Factory implements Factory<SharedPrefsLastSelectedAddress> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefsLastSelectedAddress_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsLastSelectedAddress get() {
    // Which SharedPreferences file is used depends entirely on what the provider returns; this
    // factory adds no choice of its own.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefsLastSelectedAddress_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefsLastSelectedAddress_Factory(sharedPreferencesProvider);
  }

  public static SharedPrefsLastSelectedAddress newInstance(SharedPreferences sharedPreferences) {
    return new SharedPrefsLastSelectedAddress(sharedPreferences);
  }
}
