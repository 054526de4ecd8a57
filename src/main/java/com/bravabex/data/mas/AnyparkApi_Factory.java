/*
 * Supplies AnyparkApi instances to Dagger by reading a Context from the stored provider on every
 * get and passing it to the AnyparkApi constructor through newInstance.
 */
package com.bravabex.data.mas;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnyparkApi_Factory implements Factory<AnyparkApi> {
  private final Provider<Context> contextProvider;

  public AnyparkApi_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnyparkApi get() {
    return newInstance(contextProvider.get());
  }

  public static AnyparkApi_Factory create(Provider<Context> contextProvider) {
    return new AnyparkApi_Factory(contextProvider);
  }

  public static AnyparkApi newInstance(Context context) {
    return new AnyparkApi(context);
  }
}
