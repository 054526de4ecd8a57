/*
 * Supplies the RightApi by passing Retrofit from its provider to NetworkModule.provideRightApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.right.api.RightApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RightApiFactory implements Factory<RightApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public RightApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static RightApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new RightApiFactory(apiModule2, provider);
    }

    public static RightApi provideRightApi(NetworkModule apiModule2, Retrofit retrofit) {
        // checkNotNull rejects a null RightApi with NullPointerException, so every value returned
        // is non-null.
        return Preconditions.checkNotNull(apiModule2.provideRightApi(retrofit));
    }

    @Override
    public RightApi get() {
        // No state is kept besides the module and the provider, so each get() repeats the lookup
        // and the module call.
        return provideRightApi(this.apiModule, this.retrofitProvider.get());
    }
}
