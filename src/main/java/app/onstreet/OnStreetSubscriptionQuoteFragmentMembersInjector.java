/*
 * Sets analytics and the OnStreetSubscriptionQuoteViewModelFactory on an
 * OnStreetSubscriptionQuoteFragment; the two static methods are independent and each simply
 * overwrites one public field of the fragment.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteFragment;

public final class OnStreetSubscriptionQuoteFragmentMembersInjector {
  public static void injectAnalytics(
      OnStreetSubscriptionQuoteFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetSubscriptionQuoteFragment instance,
      OnStreetSubscriptionQuoteViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
