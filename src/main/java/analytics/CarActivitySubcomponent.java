/*
 * Injects a CarActivity's members; its nested Factory creates one injector per activity.
 */
package analytics;

import com.bravabex.ui.car.CarActivity;
import dagger.android.AndroidInjector;

public interface CarActivitySubcomponent extends AndroidInjector<CarActivity> {
    interface Factory extends AndroidInjector.Factory<CarActivity> { }
}
