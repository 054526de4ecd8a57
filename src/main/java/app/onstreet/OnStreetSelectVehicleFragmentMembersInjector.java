/*
 * Sets analytics and the OnStreetSelectVehicleViewModelFactory on an OnStreetSelectVehicleFragment
 * by direct assignment to fields that must be public, since the fragment lives in another package.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetSelectVehicleFragment;

public final class OnStreetSelectVehicleFragmentMembersInjector {
  public static void injectAnalytics(OnStreetSelectVehicleFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetSelectVehicleFragment instance,
      OnStreetSelectVehicleViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
