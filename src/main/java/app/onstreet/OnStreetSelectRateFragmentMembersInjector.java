/*
 * Sets analytics and the OnStreetSelectRateViewModelFactory on an OnStreetSelectRateFragment; each
 * method assigns one public field, and calling it again replaces the earlier value.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetSelectRateFragment;

public final class OnStreetSelectRateFragmentMembersInjector {
  public static void injectAnalytics(OnStreetSelectRateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetSelectRateFragment instance, OnStreetSelectRateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
