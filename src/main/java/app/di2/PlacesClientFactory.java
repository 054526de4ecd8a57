/*
 * Supplies the Places SDK PlacesClient by passing a Context to NetworkModule.providePlacesClient;
 * unlike the API factories on this module, it needs a Context, not Retrofit.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.android.libraries.places.api.net.PlacesClient;
import javax.inject.Provider;

public final class PlacesClientFactory implements Factory<PlacesClient> {
    private final NetworkModule apiModule;
    private final Provider<Context> contextProvider;

    public PlacesClientFactory(NetworkModule apiModule2, Provider<Context> provider) {
        this.apiModule = apiModule2;
        this.contextProvider = provider;
    }

    public static PlacesClientFactory create(NetworkModule apiModule2, Provider<Context> provider) {
        return new PlacesClientFactory(apiModule2, provider);
    }

    public static PlacesClient providePlacesClient(NetworkModule apiModule2, Context context) {
        // A null client from the module makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(apiModule2.providePlacesClient(context));
    }

    @Override
    public PlacesClient get() {
        // Context is resolved and the module is called again on each request, so this class reuses
        // no client instance.
        return providePlacesClient(this.apiModule, this.contextProvider.get());
    }
}
