/*
 * Supplies the SubscriptionApi by handing Retrofit to NetworkModule.provideSubscriptionApi; the
 * constructor and create() only store inputs.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.subscription.SubscriptionApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SubscriptionApiFactory implements Factory<SubscriptionApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public SubscriptionApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static SubscriptionApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new SubscriptionApiFactory(apiModule2, provider);
    }

    public static SubscriptionApi provideSubscriptionApi(NetworkModule apiModule2, Retrofit retrofit) {
        // Static, so the module method can be called with an already resolved Retrofit; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(apiModule2.provideSubscriptionApi(retrofit));
    }

    @Override
    public SubscriptionApi get() {
        // Each get() fetches Retrofit and calls the module again, and the result is not cached
        // here.
        return provideSubscriptionApi(this.apiModule, this.retrofitProvider.get());
    }
}
