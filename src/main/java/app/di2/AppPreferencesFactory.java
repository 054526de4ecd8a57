/*
 * Supplies a SharedPreferences instance built from a Context by AppModule2.provideAddressPrefs.
 * UserPreferencesFactory yields the same type through provideUtmPrefs, so the two differ only in
 * the module method they call.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule2 databaseModule;
    private final Provider<Context> contextProvider;

    public AppPreferencesFactory(AppModule2 databaseModule2, Provider<Context> provider) {
        this.databaseModule = databaseModule2;
        this.contextProvider = provider;
    }

    public static AppPreferencesFactory create(AppModule2 databaseModule2, Provider<Context> provider) {
        return new AppPreferencesFactory(databaseModule2, provider);
    }

    public static SharedPreferences provideAppPreferences(AppModule2 databaseModule2, Context context) {
        // The Context comes from the provider on each get(), and a null preferences object makes
        // checkNotNull throw.
        return Preconditions.checkNotNull(databaseModule2.provideAddressPrefs(context));
    }

    @Override
    public SharedPreferences get() {
        return provideAppPreferences(this.databaseModule, this.contextProvider.get());
    }
}
