/*
 * Supplies the AccountApi by passing a Retrofit instance to NetworkModule.provideAccountApi, the
 * same Retrofit-to-API shape the other API factories in this package follow.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.account.api.AccountApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AccountApiFactory implements Factory<AccountApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public AccountApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static AccountApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new AccountApiFactory(apiModule2, provider);
    }

    public static AccountApi provideAccountApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null return from the module becomes a NullPointerException here rather than a null
        // AccountApi handed to consumers.
        return Preconditions.checkNotNull(apiModule2.provideAccountApi(retrofit));
    }

    @Override
    public AccountApi get() {
        return provideAccountApi(this.apiModule, this.retrofitProvider.get());
    }
}
