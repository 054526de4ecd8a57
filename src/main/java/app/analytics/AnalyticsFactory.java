package app.analytics;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.util.NotificationHelper;
import com.bravabex.domain.abtesting.ABTestingCoordinator;
import app.handsfree.ui.Factory;
import inject.Provider2;

/**
 * Builds a new Analytics from three providers; nothing is cached here, so scoping or reuse depends
 * on how the providers and callers are wired.
 */
public final class AnalyticsFactory implements Factory<Analytics> {
  private final Provider2<SegmentAnalytics> trackerProvider;

  private final Provider2<ABTestingCoordinator> coordinatorProvider;

  private final Provider2<NotificationHelper> helperProvider;

  public AnalyticsFactory(Provider2<SegmentAnalytics> trackerProvider,
      Provider2<ABTestingCoordinator> coordinatorProvider,
      Provider2<NotificationHelper> helperProvider) {
    this.trackerProvider = trackerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.helperProvider = helperProvider;
  }

  public static AnalyticsFactory create(Provider2<SegmentAnalytics> trackerProvider,
      Provider2<ABTestingCoordinator> coordinatorProvider,
      Provider2<NotificationHelper> helperProvider) {
    return new AnalyticsFactory(trackerProvider, coordinatorProvider, helperProvider);
  }

  /**
   * Static so graph code or tests can build an Analytics from ready instances without going
   * through providers.
   */
  public static Analytics provideAnalytics(SegmentAnalytics tracker,
      ABTestingCoordinator coordinator, NotificationHelper helper) {
    return new Analytics(tracker, coordinator, helper);
  }

  @Override
  public Analytics get() {
    // Each call asks every provider afresh, in constructor order, then constructs a new Analytics.
    return provideAnalytics(trackerProvider.get(), coordinatorProvider.get(), helperProvider.get());
  }
}
