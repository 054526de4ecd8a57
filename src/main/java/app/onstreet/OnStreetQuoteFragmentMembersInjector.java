/*
 * Sets analytics and the OnStreetQuoteViewModelFactory on an OnStreetQuoteFragment through two
 * independent static methods that write its public fields directly.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetQuoteFragment;

public final class OnStreetQuoteFragmentMembersInjector {
  public static void injectAnalytics(OnStreetQuoteFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetQuoteFragment instance, OnStreetQuoteViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
