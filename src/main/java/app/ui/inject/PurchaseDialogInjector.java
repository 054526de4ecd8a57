/*
 * Member-injection helpers that write a view model factory and an Analytics object straight into
 * the matching fields of a BookingConfirmationDialog.
 */
package app.ui.inject;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.booking.purchase.BookingConfirmationDialog;

public final class PurchaseDialogInjector {
    public static void setViewModel(BookingConfirmationDialog inst, BookingPurchaseFactory object) {
        inst.viewModelFactory = object;
    }

    public static void setAnalytics(BookingConfirmationDialog inst, Analytics object) {
        inst.analytics = object;
    }
}
