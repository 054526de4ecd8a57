package app.di2;

import android.app.Application;

import binding.BindingChecks;
import binding.BindingFactory;
import com.bravabex.BravaBex;
import provider.Provider2;

/**
 * Exposes the BravaBex instance as the plain Application type, for consumers that need only
 * Application.
 */
public final class ApplicationFactory implements BindingFactory<Application> {
    private final AppModule appModule;
    private final Provider2<BravaBex> appProvider;

    public ApplicationFactory(AppModule appModule2, Provider2<BravaBex> provider) {
        this.appModule = appModule2;
        this.appProvider = provider;
    }

    public static ApplicationFactory create(AppModule appModule2, Provider2<BravaBex> provider) {
        return new ApplicationFactory(appModule2, provider);
    }

    public static Application provideApplication(AppModule appModule2, BravaBex application) {
        // checkNotNull makes a null from the module fail here rather than later at the point of
        // use.
        return BindingChecks.checkNotNull(appModule2.provideApplication(application));
    }

    @Override
    public Application get() {
        // The app object comes from its own provider and is passed through the module.
        return provideApplication(this.appModule, this.appProvider.get());
    }
}
