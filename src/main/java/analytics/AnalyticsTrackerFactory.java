/*
 * Supplies the AnalyticsTracker binding by asking AnalyticsUseCaseProvider to build it from an
 * Analytics instance.
 */
package analytics;

import com.bravabex.analytics.Analytics;
import app.binding.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory {
    public static AnalyticsTracker provideAnalytics(
            AnalyticsUseCaseProvider analyticsUseCaseProvider, Analytics analytics) {
        // Preconditions.checkNotNull throws NullPointerException when the provider returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(analyticsUseCaseProvider.createAnalyticsUseCase(analytics));
    }

}
