/*
 * Sets an AutoApplyPromoCodeDialog's dependencies by field writes: injectTracker stores the
 * AutoApplyPromoCodeViewModelFactory in viewModelFactory, and injectAnalytics stores the Analytics
 * instance.
 */
package promo.ui;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.promo.AutoApplyPromoCodeDialog;

public final class PromoBaseInjector {
    public static void injectTracker(AutoApplyPromoCodeDialog dialog,
                                     AutoApplyPromoCodeViewModelFactory tracker) {
        dialog.viewModelFactory = tracker;
    }

    public static void injectAnalytics(AutoApplyPromoCodeDialog instance,
                                       Analytics analytics) {
        instance.analytics = analytics;
    }
}
