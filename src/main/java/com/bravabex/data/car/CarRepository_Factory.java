/*
 * Builds CarRepository objects from three dependencies: a CarApi, a cache of WSVehicle arrays, and
 * a DefaultCarRepository. The factory keeps one provider for each. get() resolves all three when
 * it is called and passes them to newInstance, in the same order as the CarRepository
 * constructor's parameters.
 */
package com.bravabex.data.car;

import dagger.internal.Factory;

import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.WSVehicle;

import javax.inject.Provider;

public final class CarRepository_Factory implements Factory<CarRepository> {
  private final Provider<CarApi> apiProvider;

  /**
   * The cache is typed to whole WSVehicle arrays, so the repository gets a cache that holds
   * vehicle arrays rather than single vehicles.
   */
  private final Provider<Cache<WSVehicle[]>> cacheProvider;

  private final Provider<DefaultCarRepository> defaultCarRepositoryProvider;

  public CarRepository_Factory(Provider<CarApi> apiProvider,
      Provider<Cache<WSVehicle[]>> cacheProvider,
      Provider<DefaultCarRepository> defaultCarRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.defaultCarRepositoryProvider = defaultCarRepositoryProvider;
  }

  @Override
  public CarRepository get() {
    // The providers are asked left to right: API, then cache, then default-car repository. A
    // failure in an earlier provider means the later ones are not asked.
    return newInstance(apiProvider.get(), cacheProvider.get(), defaultCarRepositoryProvider.get());
  }

  public static CarRepository_Factory create(Provider<CarApi> apiProvider,
      Provider<Cache<WSVehicle[]>> cacheProvider,
      Provider<DefaultCarRepository> defaultCarRepositoryProvider) {
    return new CarRepository_Factory(apiProvider, cacheProvider, defaultCarRepositoryProvider);
  }

  public static CarRepository newInstance(CarApi api, Cache<WSVehicle[]> cache,
      DefaultCarRepository defaultCarRepository) {
    return new CarRepository(api, cache, defaultCarRepository);
  }
}
