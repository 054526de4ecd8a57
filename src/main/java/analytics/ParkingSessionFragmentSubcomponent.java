/*
 * Dagger-Android injector for ParkingSessionFragment: the nested Factory makes an injector per
 * fragment instance, which then injects its members.
 */
package analytics;

import com.bravabex.ui.session.ParkingSessionFragment;
import dagger.android.AndroidInjector;

public interface ParkingSessionFragmentSubcomponent extends AndroidInjector<ParkingSessionFragment> {
    interface Factory extends AndroidInjector.Factory<ParkingSessionFragment> { }
}
