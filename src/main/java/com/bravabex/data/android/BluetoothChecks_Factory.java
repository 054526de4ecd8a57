/*
 * Builds BluetoothChecks objects for dependency injection: get() asks the stored Context provider
 * for a Context each time it is called and passes it to newInstance, which calls the
 * BluetoothChecks constructor.
 */
package com.bravabex.data.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothChecks_Factory implements Factory<BluetoothChecks> {
  private final Provider<Context> contextProvider;

  public BluetoothChecks_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothChecks get() {
    // The Context is fetched here, on every call, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static BluetoothChecks_Factory create(Provider<Context> contextProvider) {
    return new BluetoothChecks_Factory(contextProvider);
  }

  public static BluetoothChecks newInstance(Context context) {
    return new BluetoothChecks(context);
  }
}
