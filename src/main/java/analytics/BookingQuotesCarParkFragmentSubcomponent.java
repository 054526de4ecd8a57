/*
 * Dagger-Android injector for BookingQuotesCarParkFragment: the nested Factory makes an injector
 * bound to a single fragment and injects it.
 */
package analytics;

import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkFragment;
import dagger.android.AndroidInjector;

public interface BookingQuotesCarParkFragmentSubcomponent extends AndroidInjector<BookingQuotesCarParkFragment> {
    interface Factory extends AndroidInjector.Factory<BookingQuotesCarParkFragment> { }
}
