/*
 * Dagger-Android injector whose target is OpeningHoursFragment; the nested Factory creates one per
 * fragment instance.
 */
package analytics;

import com.bravabex.ui.carpark.OpeningHoursFragment;
import dagger.android.AndroidInjector;

public interface CarParkScreenSubcomponent extends AndroidInjector<OpeningHoursFragment> {
    interface Factory extends AndroidInjector.Factory<OpeningHoursFragment> { }
}
