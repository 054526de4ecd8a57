/*
 * Writes a supplied Analytics instance straight into the analytics field of a
 * CarFallbackAccessDialogFragment.
 */
package app.account;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.account.CarFallbackAccessDialogFragment;

public final class AccountBaseInjector {

    public static void setAnalytics(CarFallbackAccessDialogFragment fragment, Analytics analytics) {
        fragment.analytics = analytics;
    }
}
