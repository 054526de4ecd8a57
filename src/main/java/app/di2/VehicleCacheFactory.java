/*
 * Builds a Cache of WSVehicle arrays from a Gson and a DiskLruCache through AppModule2's
 * provideVehicleCache. It mirrors the GDPR agreement and paged order cache factories, with an
 * array element type instead of a single response object.
 */
package app.di2;

import com.google.gson.Gson;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.WSVehicle;

public final class VehicleCacheFactory implements dagger.internal.Factory<Cache<WSVehicle[]>> {
  private final AppModule2 module;

  private final javax.inject.Provider<Gson> gsonProvider;

  /**
   * Supplies the DiskLruCache that is passed to the module as the second argument, after Gson.
   */
  private final javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider;

  public VehicleCacheFactory(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Cache<WSVehicle[]> get() {
    // Both providers are queried on every call, Gson first, and nothing is cached in this class.
    return provideVehicleCache(module, gsonProvider.get(), sessionProvider.get());
  }

  public static VehicleCacheFactory create(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    return new VehicleCacheFactory(module, gsonProvider, sessionProvider);
  }

  public static Cache<WSVehicle[]> provideVehicleCache(AppModule2 instance, Gson gson,
      com.jakewharton.disklrucache.DiskLruCache session) {
    // A null cache from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVehicleCache(gson, session));
  }
}
