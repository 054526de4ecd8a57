/*
 * Supplies the DebtApi by giving NetworkModule.provideDebtApi the Retrofit instance that the
 * injected provider returns.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.debt.api.DebtApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class DebtApiFactory implements Factory<DebtApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public DebtApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static DebtApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new DebtApiFactory(apiModule2, provider);
    }

    public static DebtApi provideDebtApi(NetworkModule apiModule2, Retrofit retrofit) {
        // checkNotNull rejects a null module result with NullPointerException instead of letting
        // it reach DebtApi consumers.
        return Preconditions.checkNotNull(apiModule2.provideDebtApi(retrofit));
    }

    @Override
    public DebtApi get() {
        // The Retrofit provider is consulted on each call, and this class caches nothing.
        return provideDebtApi(this.apiModule, this.retrofitProvider.get());
    }
}
