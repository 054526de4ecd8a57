/*
 * Supplies the AuthenticatedQuoteApi by handing a Retrofit instance to
 * NetworkModule.provideAuthenticatedQuoteApi; QuoteApiFactory follows the same path for QuoteApi
 * through provideQuoteApi on the same module.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.quote.api.AuthenticatedQuoteApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthenticatedQuoteApiFactory implements Factory<AuthenticatedQuoteApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public AuthenticatedQuoteApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static AuthenticatedQuoteApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new AuthenticatedQuoteApiFactory(apiModule2, provider);
    }

    public static AuthenticatedQuoteApi provideAuthenticatedQuoteApi(NetworkModule apiModule2, Retrofit retrofit) {
        // Throws NullPointerException if the module yields null, so consumers of
        // AuthenticatedQuoteApi can rely on a non-null value.
        return Preconditions.checkNotNull(apiModule2.provideAuthenticatedQuoteApi(retrofit));
    }

    @Override
    public AuthenticatedQuoteApi get() {
        return provideAuthenticatedQuoteApi(this.apiModule, this.retrofitProvider.get());
    }
}
