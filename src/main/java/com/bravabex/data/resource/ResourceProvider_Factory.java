package com.bravabex.data.resource;

import android.content.Context;

import ck.c_2;

import el.a_2;

/**
 * Dependency-injection factory; every get() makes a new ResourceProvider from the injected
 * Context.
 */
public final class ResourceProvider_Factory implements c_2<ResourceProvider> {
  private final a_2<Context> _contextProvider;

  public ResourceProvider_Factory(a_2<Context> _contextProvider) {
    this._contextProvider = _contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(_contextProvider.get());
  }

  public static ResourceProvider_Factory create(a_2<Context> _contextProvider) {
    return new ResourceProvider_Factory(_contextProvider);
  }

  public static ResourceProvider newInstance(Context _context) {
    return new ResourceProvider(_context);
  }
}
