/*
 * Builds a Cache of WSPagedOrderResponse from a Gson and a DiskLruCache through AppModule2's
 * providePagedOrderResponseCache. It mirrors the GDPR agreement and vehicle cache factories and
 * differs only in its element type and the module method it calls.
 */
package app.di2;

import com.google.gson.Gson;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.order.api.WSPagedOrderResponse;

public final class PagedOrderCacheFactory implements dagger.internal.Factory<Cache<WSPagedOrderResponse>> {
  private final AppModule2 module;

  private final javax.inject.Provider<Gson> gsonProvider;

  /**
   * Supplies the DiskLruCache that is passed to the module as the second argument, after Gson.
   */
  private final javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider;

  public PagedOrderCacheFactory(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Cache<WSPagedOrderResponse> get() {
    // Both providers are queried on every call, Gson first, and nothing is cached here.
    return providePagedOrderCache(module, gsonProvider.get(), sessionProvider.get());
  }

  public static PagedOrderCacheFactory create(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    return new PagedOrderCacheFactory(module, gsonProvider, sessionProvider);
  }

  public static Cache<WSPagedOrderResponse> providePagedOrderCache(AppModule2 instance, Gson gson,
      com.jakewharton.disklrucache.DiskLruCache session) {
    // A null cache from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePagedOrderResponseCache(gson, session));
  }
}
