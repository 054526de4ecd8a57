/*
 * Dagger-Android injector for CarParkActivity; the nested Factory creates one for a given
 * activity.
 */
package analytics;

import com.bravabex.ui.carpark.CarParkActivity;
import dagger.android.AndroidInjector;

public interface CarParkActivitySubcomponent extends AndroidInjector<CarParkActivity> {
    interface Factory extends AndroidInjector.Factory<CarParkActivity> { }
}
