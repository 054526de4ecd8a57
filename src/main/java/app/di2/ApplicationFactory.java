/*
 * get() resolves BravaBex, then provideApplication delegates to AppModule and rejects a null
 * result with NullPointerException.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.BravaBex;
import javax.inject.Provider;

/**
 * Exposes the BravaBex instance as the plain Application type, for consumers that need only
 * Application.
 */
public final class ApplicationFactory implements Factory<Application> {
    /**
     * Held for the factory's lifetime and reused by each get(); only the BravaBex provider is
     * asked anew per call.
     */
    private final AppModule appModule;
    private final Provider<BravaBex> appProvider;

    public ApplicationFactory(AppModule appModule2, Provider<BravaBex> provider) {
        this.appModule = appModule2;
        this.appProvider = provider;
    }

    public static ApplicationFactory create(AppModule appModule2, Provider<BravaBex> provider) {
        return new ApplicationFactory(appModule2, provider);
    }

    /**
     * Static, so a caller already holding the module and BravaBex can get the Application without
     * building a factory.
     */
    public static Application provideApplication(AppModule appModule2, BravaBex application) {
        return Preconditions.checkNotNull(appModule2.provideApplication(application));
    }

    @Override
    public Application get() {
        return provideApplication(this.appModule, this.appProvider.get());
    }
}
