/*
 * Declares the Dagger-Android injector for BookingQuotesFragment, whose nested Factory creates one
 * for each fragment instance given.
 */
package analytics;

import com.bravabex.ui.booking.quote.BookingQuotesFragment;
import dagger.android.AndroidInjector;

public interface BookingQuotesFragmentSubcomponent extends AndroidInjector<BookingQuotesFragment> {
    interface Factory extends AndroidInjector.Factory<BookingQuotesFragment> { }
}
