/*
 * Supplies the Android LocationManager by passing a Context to AppModule.provideLocationManager
 * and rejecting a null result.
 */
package app.di2;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationManagerFactory implements Factory<LocationManager> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public LocationManagerFactory(AppModule appModule2, Provider<Context> provider) {
        this.appModule = appModule2;
        this.contextProvider = provider;
    }

    public static LocationManagerFactory create(AppModule appModule2, Provider<Context> provider) {
        return new LocationManagerFactory(appModule2, provider);
    }

    public static LocationManager provideLocationManager(AppModule appModule2, Context context) {
        // If the module returns null, checkNotNull throws NullPointerException, so callers never
        // receive a null LocationManager from this path.
        return Preconditions.checkNotNull(appModule2.provideLocationManager(context));
    }

    @Override
    public LocationManager get() {
        // Context is fetched at call time, not stored in the constructor, so each get() uses
        // whatever the provider returns then.
        return provideLocationManager(this.appModule, this.contextProvider.get());
    }
}
