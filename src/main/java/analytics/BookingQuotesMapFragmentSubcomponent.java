/*
 * Dagger-Android injector for BookingQuotesMapFragment; its nested Factory builds an injector per
 * fragment, which injects that fragment's members.
 */
package analytics;

import com.bravabex.ui.booking.quote.map.BookingQuotesMapFragment;
import dagger.android.AndroidInjector;

public interface BookingQuotesMapFragmentSubcomponent extends AndroidInjector<BookingQuotesMapFragment> {
    interface Factory extends AndroidInjector.Factory<BookingQuotesMapFragment> { }
}
