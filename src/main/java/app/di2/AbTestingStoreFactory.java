/*
 * Supplies DebugFeatureFlags from a Context through
 * ABTestingModule.provideCustomInternalABTestingCoordinator; get() resolves the Context and the
 * static method makes the call and the null check.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.util.DebugFeatureFlags;

public final class AbTestingStoreFactory implements Factory<DebugFeatureFlags> {
    private final ABTestingModule abTestingModule;
    private final Provider<Context> contextProvider;

    public AbTestingStoreFactory(ABTestingModule abTestingModule2, Provider<Context> provider) {
        this.abTestingModule = abTestingModule2;
        this.contextProvider = provider;
    }

    public static AbTestingStoreFactory create(ABTestingModule abTestingModule2, Provider<Context> provider) {
        return new AbTestingStoreFactory(abTestingModule2, provider);
    }

    public static DebugFeatureFlags provideAbTestingStore(ABTestingModule abTestingModule2, Context context) {
        return Preconditions.checkNotNull(abTestingModule2.provideCustomInternalABTestingCoordinator(context));
    }

    @Override
    public DebugFeatureFlags get() {
        // The Context provider is asked on every call and nothing is kept here, so two get() calls
        // reach the module twice and may return distinct objects unless a surrounding scope caches
        // them.
        return provideAbTestingStore(this.abTestingModule, this.contextProvider.get());
    }
}
