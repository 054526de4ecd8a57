/*
 * Supplies the PlacesApi from a Retrofit instance via NetworkModule.providePlacesApi;
 * PlacesClientFactory supplies a separate PlacesClient from a Context on the same module.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.places.api.PlacesApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PlacesApiFactory implements Factory<PlacesApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public PlacesApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static PlacesApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new PlacesApiFactory(apiModule2, provider);
    }

    public static PlacesApi providePlacesApi(NetworkModule apiModule2, Retrofit retrofit) {
        // checkNotNull converts a null PlacesApi into a NullPointerException at the point of
        // injection.
        return Preconditions.checkNotNull(apiModule2.providePlacesApi(retrofit));
    }

    @Override
    public PlacesApi get() {
        // The Retrofit provider is queried on each call, and no PlacesApi is cached.
        return providePlacesApi(this.apiModule, this.retrofitProvider.get());
    }
}
