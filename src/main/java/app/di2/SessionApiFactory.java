/*
 * Supplies the SessionApi from a Retrofit instance through NetworkModule.provideSessionApi;
 * LocalActiveSessionDaoFactory supplies the local session DAO separately.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.session.api.SessionApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SessionApiFactory implements Factory<SessionApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public SessionApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static SessionApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new SessionApiFactory(apiModule2, provider);
    }

    public static SessionApi provideSessionApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null SessionApi from the module makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(apiModule2.provideSessionApi(retrofit));
    }

    @Override
    public SessionApi get() {
        // Retrofit is resolved on each call, so instance sharing depends on the provider's scope.
        return provideSessionApi(this.apiModule, this.retrofitProvider.get());
    }
}
