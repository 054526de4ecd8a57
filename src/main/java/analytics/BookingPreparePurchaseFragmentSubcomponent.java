/*
 * Dagger-Android injector for BookingPreparePurchaseFragment; its nested Factory creates an
 * injector per fragment instance, which then fills its members.
 */
package analytics;

import com.bravabex.ui.booking.purchase.BookingPreparePurchaseFragment;
import dagger.android.AndroidInjector;

public interface BookingPreparePurchaseFragmentSubcomponent extends AndroidInjector<BookingPreparePurchaseFragment> {
    interface Factory extends AndroidInjector.Factory<BookingPreparePurchaseFragment> { }
}
