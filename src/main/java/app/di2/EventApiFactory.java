/*
 * Supplies the EventApi from a Retrofit instance through NetworkModule.provideEventApi; get()
 * resolves Retrofit and the static method makes the call and the null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.event.api.EventApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class EventApiFactory implements Factory<EventApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public EventApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static EventApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new EventApiFactory(apiModule2, provider);
    }

    public static EventApi provideEventApi(NetworkModule apiModule2, Retrofit retrofit) {
        // Static, so the module method can be invoked with an already resolved Retrofit; a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(apiModule2.provideEventApi(retrofit));
    }

    @Override
    public EventApi get() {
        return provideEventApi(this.apiModule, this.retrofitProvider.get());
    }
}
