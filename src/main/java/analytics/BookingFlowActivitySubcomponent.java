/*
 * Injects the members of a BookingFlowActivity; the nested Factory creates one injector per
 * activity.
 */
package analytics;

import com.bravabex.ui.booking.BookingFlowActivity;
import dagger.android.AndroidInjector;

public interface BookingFlowActivitySubcomponent extends AndroidInjector<BookingFlowActivity> {
    interface Factory extends AndroidInjector.Factory<BookingFlowActivity> { }
}
