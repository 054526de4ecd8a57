package app.analytics;

import android.content.Context;
import app.handsfree.ui.Factory;
import inject.Provider2;

/**
 * Supplies SegmentAnalytics built from a Context; every get() constructs a new tracker.
 */
public final class TrackerFactory implements Factory<SegmentAnalytics> {
  private final Provider2<Context> contextProvider;

  public TrackerFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TrackerFactory create(Provider2<Context> contextProvider) {
    return new TrackerFactory(contextProvider);
  }

  public static SegmentAnalytics provideTracker(Context context) {
    return new SegmentAnalytics(context);
  }

  @Override
  public SegmentAnalytics get() {
    // The Context is fetched at call time, not at factory creation.
    return provideTracker(contextProvider.get());
  }
}
