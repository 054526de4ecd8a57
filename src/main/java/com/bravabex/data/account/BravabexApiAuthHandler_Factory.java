/*
 * Dagger factory for BravabexApiAuthHandler, which takes no dependencies.
 */
package com.bravabex.data.account;

import dagger.internal.Factory;

public final class BravabexApiAuthHandler_Factory implements Factory<BravabexApiAuthHandler> {
  @Override
  public BravabexApiAuthHandler get() {
    return newInstance();
  }

  public static BravabexApiAuthHandler_Factory create() {
    // Returns one shared factory held by a lazily loaded holder class; get still creates a new
    // handler on each call.
    return InstanceHolder.INSTANCE;
  }

  public static BravabexApiAuthHandler newInstance() {
    return new BravabexApiAuthHandler();
  }

  private static final class InstanceHolder {
    private static final BravabexApiAuthHandler_Factory INSTANCE = new BravabexApiAuthHandler_Factory();
  }
}
