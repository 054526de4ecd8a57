/*
 * Assigns the view model factory field of a BookingPreparePurchaseFragment directly from the
 * argument, with no checks.
 */
package app.ui.inject;

import com.bravabex.ui.booking.purchase.BookingPreparePurchaseFragment;

public final class PurchaseFragmentInjector {
    public static void setInjector(BookingPreparePurchaseFragment inst, BookingPreparePurchaseViewModelFactory object) {
        inst.bookingPurchaseViewModelFactory = object;
    }
}
