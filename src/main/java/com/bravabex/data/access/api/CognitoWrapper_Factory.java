/*
 * Dagger factory that creates a CognitoWrapper around a Context taken from its provider; get
 * builds a new wrapper on each call, while newInstance lets callers pass the Context directly.
 */
package com.bravabex.data.access.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CognitoWrapper_Factory implements Factory<CognitoWrapper> {
  private final Provider<Context> contextProvider;

  public CognitoWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CognitoWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static CognitoWrapper_Factory create(Provider<Context> contextProvider) {
    return new CognitoWrapper_Factory(contextProvider);
  }

  public static CognitoWrapper newInstance(Context context) {
    return new CognitoWrapper(context);
  }
}
