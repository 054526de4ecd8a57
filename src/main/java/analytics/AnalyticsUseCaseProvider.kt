/*
 * Builds an AnalyticsTracker wrapping the given Analytics instance and keeps no state of its own.
 */
package analytics

import app.binding.AnalyticsTracker
import com.bravabex.analytics.Analytics

class AnalyticsUseCaseProvider {

    fun createAnalyticsUseCase(analytics: Analytics): AnalyticsTracker =
        AnalyticsTracker(
            analytics = analytics
        )

}
