/*
 * Dagger-Android injector whose target type is BookingConfirmationDialog; the nested Factory
 * creates one per dialog instance.
 */
package analytics;

import com.bravabex.ui.booking.purchase.BookingConfirmationDialog;
import dagger.android.AndroidInjector;

public interface BookingPurchaseScreenSubcomponent extends AndroidInjector<BookingConfirmationDialog> {
    interface Factory extends AndroidInjector.Factory<BookingConfirmationDialog> { }
}
