package com.bravabex.data.right;

import ck.c_2;

import com.bravabex.data.right.api.RightApi;

import el.a_2;

/**
 * Dependency-injection factory; each get() builds a new RightRepository around the provided API.
 */
public final class RightRepository_Factory implements c_2<RightRepository> {
  private final a_2<RightApi> apiProvider;

  public RightRepository_Factory(a_2<RightApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RightRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RightRepository_Factory create(a_2<RightApi> apiProvider) {
    return new RightRepository_Factory(apiProvider);
  }

  public static RightRepository newInstance(RightApi api) {
    return new RightRepository(api);
  }
}
