/*
 * Supplies the AddressApi by passing the Retrofit instance from its provider to
 * NetworkModule.provideAddressApi and rejecting a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.account.api.AddressApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AddressApiFactory implements Factory<AddressApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public AddressApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static AddressApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new AddressApiFactory(apiModule2, provider);
    }

    public static AddressApi provideAddressApi(NetworkModule apiModule2, Retrofit retrofit) {
        return Preconditions.checkNotNull(apiModule2.provideAddressApi(retrofit));
    }

    @Override
    public AddressApi get() {
        // Retrofit is resolved on each get(), so whether callers share one Retrofit depends on how
        // the injected provider is scoped, not on this class.
        return provideAddressApi(this.apiModule, this.retrofitProvider.get());
    }
}
