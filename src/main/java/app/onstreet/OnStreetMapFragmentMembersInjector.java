/*
 * Sets the analytics and the OnStreetMapViewModelFactory on an OnStreetMapFragment; both fields
 * are assigned directly and must be public, since the fragment lives in another package.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetMapFragment;

public final class OnStreetMapFragmentMembersInjector {
  public static void injectAnalytics(OnStreetMapFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetMapFragment instance, OnStreetMapViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
