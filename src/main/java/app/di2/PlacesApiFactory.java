package app.di2;

import binding.BindingChecks;
import binding.BindingFactory;
import com.bravabex.data.places.api.PlacesApi;
import provider.Provider2;
import retrofit2.Retrofit;

/**
 * Binds PlacesApi, built by the network module from whichever Retrofit instance the provider
 * supplies.
 */
public final class PlacesApiFactory implements BindingFactory<PlacesApi> {
    private final NetworkModule apiModule;
    private final Provider2<Retrofit> retrofitProvider;

    public PlacesApiFactory(NetworkModule apiModule2, Provider2<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static PlacesApiFactory create(NetworkModule apiModule2, Provider2<Retrofit> provider) {
        return new PlacesApiFactory(apiModule2, provider);
    }

    public static PlacesApi providePlacesApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null from the module fails here instead of surfacing later in the code that uses it.
        return BindingChecks.checkNotNull(apiModule2.providePlacesApi(retrofit));
    }

    @Override
    public PlacesApi get() {
        // Retrofit is fetched on each call, so the API inherits that binding's client and
        // converters.
        return providePlacesApi(this.apiModule, this.retrofitProvider.get());
    }
}
