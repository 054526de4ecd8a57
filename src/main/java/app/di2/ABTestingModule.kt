/*
 * Dagger module that supplies two singletons told apart by @Named qualifiers: a "debug"
 * DebugFeatureFlags built from the Context, and an "actual" ABTestingCoordinator whose provider
 * asks Dagger for that "debug" instance.
 */
package app.di2

import android.content.Context
import app.util.DebugFeatureFlags
import com.bravabex.data.abtesting.FirebaseABTestingCoordinator
import com.bravabex.domain.abtesting.ABTestingCoordinator
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ABTestingModule {
    /**
     * The "actual" binding is always a new FirebaseABTestingCoordinator, created once per
     * component.
     */
    @Provides
    @Singleton
    @Named("actual")
    fun provideABTestingCoordinator(
        @Named("debug") customInternalABTestingCoordinator: DebugFeatureFlags
    ): ABTestingCoordinator = FirebaseABTestingCoordinator()

    /**
     * The "debug" qualifier is what lets the parameter above resolve to this instance.
     */
    @Provides
    @Singleton
    @Named("debug")
    fun provideCustomInternalABTestingCoordinator(
        context: Context
    ): DebugFeatureFlags = DebugFeatureFlags(context)
}
