/*
 * Supplies an ABTestingCoordinator by handing a DebugFeatureFlags instance, the same type
 * AbTestingStoreFactory yields, to ABTestingModule.provideABTestingCoordinator. The instance is
 * built through get(), or through the static provide method when the flags are already at hand.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.domain.abtesting.ABTestingCoordinator;
import javax.inject.Provider;
import app.util.DebugFeatureFlags;

public final class ABTestingCoordinatorFactory implements Factory<ABTestingCoordinator> {
    private final ABTestingModule abTestingModule;
    private final Provider<DebugFeatureFlags> clientProvider;

    public ABTestingCoordinatorFactory(ABTestingModule abTestingModule2, Provider<DebugFeatureFlags> provider) {
        this.abTestingModule = abTestingModule2;
        this.clientProvider = provider;
    }

    public static ABTestingCoordinatorFactory create(ABTestingModule abTestingModule2, Provider<DebugFeatureFlags> provider) {
        return new ABTestingCoordinatorFactory(abTestingModule2, provider);
    }

    public static ABTestingCoordinator provideABTestingCoordinator(ABTestingModule abTestingModule2, DebugFeatureFlags debugFeatureFlags) {
        // Preconditions.checkNotNull throws NullPointerException if the module returns null, so a
        // null coordinator never reaches a consumer.
        return Preconditions.checkNotNull(abTestingModule2.provideABTestingCoordinator(debugFeatureFlags));
    }

    @Override
    public ABTestingCoordinator get() {
        return provideABTestingCoordinator(this.abTestingModule, this.clientProvider.get());
    }
}
