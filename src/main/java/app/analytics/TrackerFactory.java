/*
 * Supplies the analytics tracker for injection: on each get call it takes a Context from its
 * provider and passes it to provideTracker, which constructs a new tracker around that Context.
 */
package app.analytics;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<SegmentAnalytics> {
  private final Provider<Context> contextProvider;

  public TrackerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TrackerFactory create(Provider<Context> contextProvider) {
    return new TrackerFactory(contextProvider);
  }

  public static SegmentAnalytics provideTracker(Context context) {
    return new SegmentAnalytics(context);
  }

  @Override
  public SegmentAnalytics get() {
    return provideTracker(contextProvider.get());
  }
}
