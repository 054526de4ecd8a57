/*
 * Writes the given Analytics into a PromoCodesActivity's analytics field, without a null check.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.promo.PromoCodesActivity;

public final class PromoCodesActivityInjector {
    public static void injectAnalytics(PromoCodesActivity activity, Analytics analytics) {
        activity.analytics = analytics;
    }
}
