/*
 * Supplies MasGatesRepository instances to Dagger; each get pulls an AnyparkApi and a
 * BluetoothChecks from their providers and hands both to newInstance, which calls the repository
 * constructor.
 */
package com.bravabex.data.mas;

import dagger.internal.Factory;

import com.bravabex.data.android.BluetoothChecks;

import javax.inject.Provider;

public final class MasGatesRepository_Factory implements Factory<MasGatesRepository> {
  private final Provider<AnyparkApi> anyparkApiProvider;

  private final Provider<BluetoothChecks> bluetoothChecksProvider;

  public MasGatesRepository_Factory(Provider<AnyparkApi> anyparkApiProvider,
      Provider<BluetoothChecks> bluetoothChecksProvider) {
    this.anyparkApiProvider = anyparkApiProvider;
    this.bluetoothChecksProvider = bluetoothChecksProvider;
  }

  @Override
  public MasGatesRepository get() {
    // The factory holds no instance of its own, so each call builds a new repository; any sharing
    // of AnyparkApi or BluetoothChecks is left to their providers.
    return newInstance(anyparkApiProvider.get(), bluetoothChecksProvider.get());
  }

  public static MasGatesRepository_Factory create(Provider<AnyparkApi> anyparkApiProvider,
      Provider<BluetoothChecks> bluetoothChecksProvider) {
    return new MasGatesRepository_Factory(anyparkApiProvider, bluetoothChecksProvider);
  }

  public static MasGatesRepository newInstance(AnyparkApi anyparkApi,
      BluetoothChecks bluetoothChecks) {
    return new MasGatesRepository(anyparkApi, bluetoothChecks);
  }
}
