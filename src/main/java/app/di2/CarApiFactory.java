/*
 * Supplies the CarApi by passing Retrofit from its provider to NetworkModule.provideCarApi.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.car.CarApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CarApiFactory implements Factory<CarApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public CarApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static CarApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new CarApiFactory(apiModule2, provider);
    }

    public static CarApi provideCarApi(NetworkModule apiModule2, Retrofit retrofit) {
        // The module call runs once per invocation, and checkNotNull turns a null result into a
        // NullPointerException.
        return Preconditions.checkNotNull(apiModule2.provideCarApi(retrofit));
    }

    @Override
    public CarApi get() {
        // No instance is kept, so repeated get() calls may return different CarApi objects.
        return provideCarApi(this.apiModule, this.retrofitProvider.get());
    }
}
