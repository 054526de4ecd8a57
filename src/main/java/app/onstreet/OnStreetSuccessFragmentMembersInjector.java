/*
 * Sets three fields on an OnStreetSuccessFragment (analytics, a NotificationHelper and its
 * OnStreetSuccessViewModelFactory) through independent static methods that assign the values
 * directly, without null checks, so any call order gives the same result.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.data.util.NotificationHelper;
import com.bravabex.ui.onstreet.OnStreetSuccessFragment;

public final class OnStreetSuccessFragmentMembersInjector {
  public static void injectAnalytics(OnStreetSuccessFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(
      OnStreetSuccessFragment instance, NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPresenter(
      OnStreetSuccessFragment instance, OnStreetSuccessViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
