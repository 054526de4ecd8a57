package app.di2;

import binding.BindingChecks;
import binding.BindingFactory;
import com.bravabex.data.subscription.SubscriptionApi;
import provider.Provider2;
import retrofit2.Retrofit;

/**
 * Binds SubscriptionApi, built by the network module from whichever Retrofit instance the provider
 * supplies.
 */
public final class SubscriptionApiFactory implements BindingFactory<SubscriptionApi> {
    private final NetworkModule apiModule;
    private final Provider2<Retrofit> retrofitProvider;

    public SubscriptionApiFactory(NetworkModule apiModule2, Provider2<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static SubscriptionApiFactory create(NetworkModule apiModule2, Provider2<Retrofit> provider) {
        return new SubscriptionApiFactory(apiModule2, provider);
    }

    public static SubscriptionApi provideSubscriptionApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null from the module fails here instead of surfacing later in the code that uses it.
        return BindingChecks.checkNotNull(apiModule2.provideSubscriptionApi(retrofit));
    }

    @Override
    public SubscriptionApi get() {
        // Retrofit is fetched on each call, so the API inherits that binding's client and
        // converters.
        return provideSubscriptionApi(this.apiModule, this.retrofitProvider.get());
    }
}
