/*
 * Supplies a Cache<WSEvent[]> by handing a Gson and a DiskLruCache, each from its own provider, to
 * AppModule2.provideEventsCache. The Gson type matches what GsonFactory yields, and the static
 * provide method lets a caller pass both inputs directly without building the factory.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;
import com.bravabex.data.cache.Cache;
import com.bravabex.data.event.api.WSEvent;
import com.jakewharton.disklrucache.DiskLruCache;
import javax.inject.Provider;

/**
 * Binds the disk-backed cache of WSEvent arrays; Gson handles serialization and DiskLruCache handles
 * storage.
 */
public final class WsEventCacheFactory implements Factory<Cache<WSEvent[]>> {
    private final AppModule2 databaseModule;
    private final Provider<Gson> gsonProvider;
    /**
     * Resolved only at get() time, so any exception from building the DiskLruCache surfaces when
     * the Cache is injected, not when this factory is created.
     */
    private final Provider<DiskLruCache> cacheProvider;

    public WsEventCacheFactory(AppModule2 databaseModule2, Provider<Gson> provider, Provider<DiskLruCache> provider2) {
        this.databaseModule = databaseModule2;
        this.gsonProvider = provider;
        this.cacheProvider = provider2;
    }

    public static WsEventCacheFactory create(AppModule2 databaseModule2, Provider<Gson> provider, Provider<DiskLruCache> provider2) {
        return new WsEventCacheFactory(databaseModule2, provider, provider2);
    }

    public static Cache<WSEvent[]> provideWsEventCache(AppModule2 databaseModule2, Gson gson, DiskLruCache diskCache) {
        // checkNotNull throws NullPointerException if the module returns a null cache.
        return Preconditions.checkNotNull(databaseModule2.provideEventsCache(gson, diskCache));
    }

    @Override
    public Cache<WSEvent[]> get() {
        // Gson is fetched before DiskLruCache; neither is cached inside this factory.
        return provideWsEventCache(this.databaseModule, this.gsonProvider.get(), this.cacheProvider.get());
    }
}
