/*
 * Answers feature checks from a private shared-preferences file. A feature is on only when the
 * boolean stored under its enum name is true; a missing entry counts as off.
 */
package app.util

import android.content.Context
import com.bravabex.domain.abtesting.ABTestingCoordinator

class DebugFeatureFlags(
    context: Context,
) : ABTestingCoordinator {
    private val preferences = context.getSharedPreferences("__DEBUG_MODE__", Context.MODE_PRIVATE)

    override fun isFeatureEnabled(feature: ABTestingCoordinator.Feature) = preferences.getBoolean(feature.name, false)
}
