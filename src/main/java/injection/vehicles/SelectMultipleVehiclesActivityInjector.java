/*
 * Injects Analytics and a SelectMultipleVehiclesViewModelFactory into a
 * SelectMultipleVehiclesActivity by assigning its analytics and viewModelFactory fields. The
 * factory type is used without an import, so it resolves within the injection.vehicles package.
 */
package injection.vehicles;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.car.multiselector.SelectMultipleVehiclesActivity;

public final class SelectMultipleVehiclesActivityInjector {

    public static void setAnalytics(SelectMultipleVehiclesActivity activity, Analytics analytics) {
        activity.analytics = analytics;
    }

    public static void setVehiclePresenter(SelectMultipleVehiclesActivity activity, SelectMultipleVehiclesViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
