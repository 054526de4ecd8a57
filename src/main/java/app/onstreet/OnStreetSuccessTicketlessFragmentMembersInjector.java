/*
 * Sets analytics and the OnStreetSuccessTicketlessViewModelFactory on an
 * OnStreetSuccessTicketlessFragment, one public field per static method; the methods share no
 * state and may be called in any order.
 */
package app.onstreet;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.onstreet.OnStreetSuccessTicketlessFragment;

public final class OnStreetSuccessTicketlessFragmentMembersInjector {
  public static void injectAnalytics(
      OnStreetSuccessTicketlessFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      OnStreetSuccessTicketlessFragment instance,
      OnStreetSuccessTicketlessViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
