/*
 * Supplies ResourceProvider instances for Dagger from an Android Context. The Context is fetched
 * from its provider only inside get, and each call passes it to newInstance, which constructs a
 * new ResourceProvider.
 */
package com.bravabex.data.resource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> _contextProvider;

  public ResourceProvider_Factory(Provider<Context> _contextProvider) {
    this._contextProvider = _contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(_contextProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> _contextProvider) {
    return new ResourceProvider_Factory(_contextProvider);
  }

  public static ResourceProvider newInstance(Context _context) {
    return new ResourceProvider(_context);
  }
}
