/*
 * Supplies RightRepository instances for Dagger, each wrapping the RightApi that the stored
 * provider returns when get is called. newInstance constructs the repository directly for callers
 * that already hold an api.
 */
package com.bravabex.data.right;

import dagger.internal.Factory;

import com.bravabex.data.right.api.RightApi;

import javax.inject.Provider;

public final class RightRepository_Factory implements Factory<RightRepository> {
  private final Provider<RightApi> apiProvider;

  public RightRepository_Factory(Provider<RightApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RightRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RightRepository_Factory create(Provider<RightApi> apiProvider) {
    return new RightRepository_Factory(apiProvider);
  }

  public static RightRepository newInstance(RightApi api) {
    return new RightRepository(api);
  }
}
