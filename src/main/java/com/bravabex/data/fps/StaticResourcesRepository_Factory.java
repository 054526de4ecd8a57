package com.bravabex.data.fps;

import ck.UnclosedSessionViewModel2;

import el.Provider2;

/**
 * Builds a StaticResourcesRepository from one FPS resources API provider, queried again on every
 * get call.
 */
public final class StaticResourcesRepository_Factory implements UnclosedSessionViewModel2<StaticResourcesRepository> {
  private final Provider2<FpsResourcesApi> fpsResourcesApiProvider;

  public StaticResourcesRepository_Factory(
      Provider2<FpsResourcesApi> fpsResourcesApiProvider) {
    this.fpsResourcesApiProvider = fpsResourcesApiProvider;
  }

  @Override
  public StaticResourcesRepository get() {
    return newInstance(fpsResourcesApiProvider.get());
  }

  public static StaticResourcesRepository_Factory create(
      Provider2<FpsResourcesApi> fpsResourcesApiProvider) {
    return new StaticResourcesRepository_Factory(fpsResourcesApiProvider);
  }

  /**
   * Direct construction path when the API is already available.
   */
  public static StaticResourcesRepository newInstance(FpsResourcesApi fpsResourcesApi) {
    return new StaticResourcesRepository(fpsResourcesApi);
  }
}
