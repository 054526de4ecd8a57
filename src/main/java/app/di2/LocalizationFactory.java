/*
 * Supplies a PriceFormat built from a Context by AppModule.provideAppHelper; the factory only
 * resolves the Context and checks the result for null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import ui.format.PriceFormat;
import javax.inject.Provider;

public final class LocalizationFactory implements Factory<PriceFormat> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public LocalizationFactory(AppModule appModule2, Provider<Context> provider) {
        this.appModule = appModule2;
        this.contextProvider = provider;
    }

    public static LocalizationFactory create(AppModule appModule2, Provider<Context> provider) {
        return new LocalizationFactory(appModule2, provider);
    }

    public static PriceFormat provideLocalization(AppModule appModule2, Context context) {
        return Preconditions.checkNotNull(appModule2.provideAppHelper(context));
    }

    @Override
    public PriceFormat get() {
        // The Context provider and the module are called on every request, so each get() may
        // produce a separate PriceFormat unless an outer scope caches it.
        return provideLocalization(this.appModule, this.contextProvider.get());
    }
}
