/*
 * Writes the given Analytics object into the analytics field of a BookingChallengeFragment, with
 * no null check.
 */
package app.ui.inject;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.booking.purchase.BookingChallengeFragment;

public final class PurchaseEntryInjector {
    public static void setAnalytics(BookingChallengeFragment inst, Analytics object) {
        inst.analytics = object;
    }
}
