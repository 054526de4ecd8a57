/*
 * Writes Analytics and two view-model factories into an OnStreetHomeFragment: a
 * HomeOnStreetViewModelFactory and a HomeSessionsViewModelFactory. Each setter is a single
 * unchecked field assignment.
 */
package injection.home;

import app.parking.session.HomeSessionsViewModelFactory;
import home.HomeOnStreetViewModelFactory;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.home.OnStreetHomeFragment;

public final class OnStreetHomeFragmentInjector {

    public static void setAnalytics(OnStreetHomeFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    /**
     * Stores a HomeOnStreetViewModelFactory in the field named factory.
     */
    public static void setOnStreetPresenter(OnStreetHomeFragment fragment, HomeOnStreetViewModelFactory factory) {
        fragment.factory = factory;
    }

    /**
     * Takes a HomeSessionsViewModelFactory and stores it in the field getHomeSessionsViewModel,
     * the same field and type that ParkingHomeFragmentInjector sets on its fragment.
     */
    public static void setHomeNavigator(
        OnStreetHomeFragment fragment, HomeSessionsViewModelFactory homeSessionsViewModelFactory) {
        fragment.getHomeSessionsViewModel = homeSessionsViewModelFactory;
    }
}
