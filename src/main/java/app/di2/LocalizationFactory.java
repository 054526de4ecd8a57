package app.di2;

import android.content.Context;

import binding.BindingChecks;
import binding.BindingFactory;
import ui.format.PriceFormat;
import provider.Provider2;

/**
 * Binds PriceFormat through the module's provideAppHelper; the class, method and type names all
 * differ.
 */
public final class LocalizationFactory implements BindingFactory<PriceFormat> {
    private final AppModule appModule;
    private final Provider2<Context> contextProvider;

    public LocalizationFactory(AppModule appModule2, Provider2<Context> provider) {
        this.appModule = appModule2;
        this.contextProvider = provider;
    }

    public static LocalizationFactory create(AppModule appModule2, Provider2<Context> provider) {
        return new LocalizationFactory(appModule2, provider);
    }

    public static PriceFormat provideLocalization(AppModule appModule2, Context context) {
        // A null formatter fails here rather than at the first time a price is formatted.
        return BindingChecks.checkNotNull(appModule2.provideAppHelper(context));
    }

    @Override
    public PriceFormat get() {
        // The Context is fetched on each call, so the formatter's locale follows that Context.
        return provideLocalization(this.appModule, this.contextProvider.get());
    }
}
