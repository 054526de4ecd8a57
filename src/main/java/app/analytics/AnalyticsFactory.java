/*
 * Supplies Analytics for injection by combining a tracker, an A/B testing coordinator and a
 * notification helper, each held as a provider. get resolves the three in that order and passes
 * them to provideAnalytics, which constructs the Analytics object. provideAnalytics can also be
 * called directly with ready instances.
 */
package app.analytics;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.util.NotificationHelper;
import com.bravabex.domain.abtesting.ABTestingCoordinator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<Analytics> {
  private final Provider<SegmentAnalytics> trackerProvider;

  private final Provider<ABTestingCoordinator> coordinatorProvider;

  private final Provider<NotificationHelper> helperProvider;

  public AnalyticsFactory(Provider<SegmentAnalytics> trackerProvider,
      Provider<ABTestingCoordinator> coordinatorProvider,
      Provider<NotificationHelper> helperProvider) {
    this.trackerProvider = trackerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.helperProvider = helperProvider;
  }

  public static AnalyticsFactory create(Provider<SegmentAnalytics> trackerProvider,
      Provider<ABTestingCoordinator> coordinatorProvider,
      Provider<NotificationHelper> helperProvider) {
    return new AnalyticsFactory(trackerProvider, coordinatorProvider, helperProvider);
  }

  public static Analytics provideAnalytics(SegmentAnalytics tracker,
      ABTestingCoordinator coordinator, NotificationHelper helper) {
    return new Analytics(tracker, coordinator, helper);
  }

  @Override
  public Analytics get() {
    // Providers are asked only here, so every call builds a new Analytics from whatever they
    // return at that moment.
    return provideAnalytics(trackerProvider.get(), coordinatorProvider.get(), helperProvider.get());
  }
}
