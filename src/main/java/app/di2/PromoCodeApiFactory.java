/*
 * Supplies the PromoCodeApi by passing the provider's Retrofit instance to
 * NetworkModule.providePromoCodeApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.account.PromoCodeApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class PromoCodeApiFactory implements Factory<PromoCodeApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public PromoCodeApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static PromoCodeApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new PromoCodeApiFactory(apiModule2, provider);
    }

    public static PromoCodeApi providePromoCodeApi(NetworkModule apiModule2, Retrofit retrofit) {
        // checkNotNull turns a null module result into a NullPointerException before it reaches
        // any consumer.
        return Preconditions.checkNotNull(apiModule2.providePromoCodeApi(retrofit));
    }

    @Override
    public PromoCodeApi get() {
        // Both the Retrofit lookup and the module call happen on each get(), and repeated calls
        // are not deduplicated here.
        return providePromoCodeApi(this.apiModule, this.retrofitProvider.get());
    }
}
