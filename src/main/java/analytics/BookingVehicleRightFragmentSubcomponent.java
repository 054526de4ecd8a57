/*
 * Dagger-Android injector for BookingVehicleRightFragment: the nested Factory creates one injector
 * for each fragment instance, then injects its members.
 */
package analytics;

import com.bravabex.ui.booking.right.BookingVehicleRightFragment;
import dagger.android.AndroidInjector;

public interface BookingVehicleRightFragmentSubcomponent extends AndroidInjector<BookingVehicleRightFragment> {
    interface Factory extends AndroidInjector.Factory<BookingVehicleRightFragment> { }
}
