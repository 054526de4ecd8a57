/*
 * Writes Analytics and two view-model factories into a ParkingHomeFragment: a
 * HomeParkingViewModelFactory and a HomeSessionsViewModelFactory. Each setter is a single
 * unchecked field assignment.
 */
package injection.home;

import app.parking.session.HomeSessionsViewModelFactory;
import home.HomeParkingViewModelFactory;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.home.ParkingHomeFragment;

public final class ParkingHomeFragmentInjector {

    public static void setAnalytics(ParkingHomeFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }

    /**
     * Stores a HomeParkingViewModelFactory in the field named factory.
     */
    public static void setParkingPresenter(ParkingHomeFragment fragment, HomeParkingViewModelFactory factory) {
        fragment.factory = factory;
    }

    /**
     * Takes a HomeSessionsViewModelFactory and stores it in the field getHomeSessionsViewModel,
     * the same field and type that OnStreetHomeFragmentInjector sets on its fragment.
     */
    public static void setHomeNavigator(
        ParkingHomeFragment fragment, HomeSessionsViewModelFactory homeSessionsViewModelFactory) {
        fragment.getHomeSessionsViewModel = homeSessionsViewModelFactory;
    }
}
