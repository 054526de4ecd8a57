/*
 * Supplies the OrderApi by passing Retrofit to NetworkModule.provideOrderApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.order.api.OrderApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class OrderApiFactory implements Factory<OrderApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public OrderApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static OrderApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new OrderApiFactory(apiModule2, provider);
    }

    public static OrderApi provideOrderApi(NetworkModule apiModule2, Retrofit retrofit) {
        // Static entry point for callers that already hold the module and a Retrofit; throws
        // NullPointerException if the module yields null.
        return Preconditions.checkNotNull(apiModule2.provideOrderApi(retrofit));
    }

    @Override
    public OrderApi get() {
        // Resolves Retrofit and builds through the module on every call; nothing is memoized here.
        return provideOrderApi(this.apiModule, this.retrofitProvider.get());
    }
}
