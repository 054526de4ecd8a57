/*
 * Supplies the FpsResourcesApi by handing the provider's Retrofit instance to
 * NetworkModule.provideFpsResourcesApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.fps.FpsResourcesApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FpsResourcesApiFactory implements Factory<FpsResourcesApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public FpsResourcesApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static FpsResourcesApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new FpsResourcesApiFactory(apiModule2, provider);
    }

    public static FpsResourcesApi provideFpsResourcesApi(NetworkModule apiModule2, Retrofit retrofit) {
        // checkNotNull throws NullPointerException when the module returns null, so every
        // FpsResourcesApi returned is non-null.
        return Preconditions.checkNotNull(apiModule2.provideFpsResourcesApi(retrofit));
    }

    @Override
    public FpsResourcesApi get() {
        // Each call resolves Retrofit anew and calls the module again; sharing one instance is up
        // to the scope around this factory.
        return provideFpsResourcesApi(this.apiModule, this.retrofitProvider.get());
    }
}
