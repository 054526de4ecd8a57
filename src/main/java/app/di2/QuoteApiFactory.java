/*
 * Supplies the QuoteApi by passing Retrofit to NetworkModule.provideQuoteApi;
 * AuthenticatedQuoteApiFactory calls provideAuthenticatedQuoteApi on the same module with the same
 * kind of input.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.quote.api.QuoteApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class QuoteApiFactory implements Factory<QuoteApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public QuoteApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static QuoteApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new QuoteApiFactory(apiModule2, provider);
    }

    public static QuoteApi provideQuoteApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null module result becomes a NullPointerException here.
        return Preconditions.checkNotNull(apiModule2.provideQuoteApi(retrofit));
    }

    @Override
    public QuoteApi get() {
        // The Retrofit provider is asked each time, and this class caches no QuoteApi.
        return provideQuoteApi(this.apiModule, this.retrofitProvider.get());
    }
}
