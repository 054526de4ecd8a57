/*
 * Builds StaticResourcesRepository objects: get() takes an FpsResourcesApi from the stored
 * provider each time it runs and passes it through newInstance to the StaticResourcesRepository
 * constructor.
 */
package com.bravabex.data.fps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaticResourcesRepository_Factory implements Factory<StaticResourcesRepository> {
  private final Provider<FpsResourcesApi> fpsResourcesApiProvider;

  public StaticResourcesRepository_Factory(
      Provider<FpsResourcesApi> fpsResourcesApiProvider) {
    this.fpsResourcesApiProvider = fpsResourcesApiProvider;
  }

  @Override
  public StaticResourcesRepository get() {
    // The API object is fetched here, at call time. newInstance can be used on its own when an
    // FpsResourcesApi is already at hand.
    return newInstance(fpsResourcesApiProvider.get());
  }

  public static StaticResourcesRepository_Factory create(
      Provider<FpsResourcesApi> fpsResourcesApiProvider) {
    return new StaticResourcesRepository_Factory(fpsResourcesApiProvider);
  }

  public static StaticResourcesRepository newInstance(FpsResourcesApi fpsResourcesApi) {
    return new StaticResourcesRepository(fpsResourcesApi);
  }
}
