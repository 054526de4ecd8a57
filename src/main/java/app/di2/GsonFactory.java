/*
 * Supplies Gson from NetworkModule.provideDefaultGson; the resulting type is what RetrofitFactory
 * and WsEventCacheFactory take through their Gson providers.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.gson.Gson;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule apiModule;

    public GsonFactory(NetworkModule apiModule2) {
        this.apiModule = apiModule2;
    }

    public static GsonFactory create(NetworkModule apiModule2) {
        return new GsonFactory(apiModule2);
    }

    public static Gson provideGson(NetworkModule apiModule2) {
        // A null Gson from the module triggers NullPointerException here.
        return Preconditions.checkNotNull(apiModule2.provideDefaultGson());
    }

    @Override
    public Gson get() {
        return provideGson(this.apiModule);
    }
}
