/*
 * Sets the analytics field of a PreparePurchaseFragment to the given Analytics object, without any
 * checks.
 */
package app.ui.inject;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment;

public final class PurchaseAnalyticsInjector {
    public static void setAnalytics(PreparePurchaseFragment inst, Analytics object) {
        inst.analytics = object;
    }
}
