package app.di2;

import android.content.Context;

import binding.BindingChecks;
import binding.BindingFactory;
import provider.Provider2;
import app.util.DebugFeatureFlags;

/**
 * Binds DebugFeatureFlags through the module's provideCustomInternalABTestingCoordinator; the
 * names do not match the bound type.
 */
public final class AbTestingStoreFactory implements BindingFactory<DebugFeatureFlags> {
    private final ABTestingModule abTestingModule;
    private final Provider2<Context> contextProvider;

    public AbTestingStoreFactory(ABTestingModule abTestingModule2, Provider2<Context> provider) {
        this.abTestingModule = abTestingModule2;
        this.contextProvider = provider;
    }

    public static AbTestingStoreFactory create(ABTestingModule abTestingModule2, Provider2<Context> provider) {
        return new AbTestingStoreFactory(abTestingModule2, provider);
    }

    public static DebugFeatureFlags provideAbTestingStore(ABTestingModule abTestingModule2, Context context) {
        // A null flags store fails here, before ABTestingCoordinatorFactory can receive it.
        return BindingChecks.checkNotNull(abTestingModule2.provideCustomInternalABTestingCoordinator(context));
    }

    @Override
    public DebugFeatureFlags get() {
        // The Context is fetched on each call; the module builds the store from it.
        return provideAbTestingStore(this.abTestingModule, this.contextProvider.get());
    }
}
