/*
 * Declares the Dagger-Android injector for EventQuoteMapFragment; its nested Factory creates one
 * for each fragment instance passed in.
 */
package analytics;

import com.bravabex.ui.booking.event.map.EventQuoteMapFragment;
import dagger.android.AndroidInjector;

public interface EventQuoteMapFragmentSubcomponent extends AndroidInjector<EventQuoteMapFragment> {
    interface Factory extends AndroidInjector.Factory<EventQuoteMapFragment> { }
}
