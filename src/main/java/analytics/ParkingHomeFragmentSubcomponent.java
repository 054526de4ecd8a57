/*
 * Dagger-Android injector for ParkingHomeFragment; its nested Factory creates one injector bound
 * to each fragment instance.
 */
package analytics;

import com.bravabex.ui.home.ParkingHomeFragment;
import dagger.android.AndroidInjector;

public interface ParkingHomeFragmentSubcomponent extends AndroidInjector<ParkingHomeFragment> {
    interface Factory extends AndroidInjector.Factory<ParkingHomeFragment> { }
}
