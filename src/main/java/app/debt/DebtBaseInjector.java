/*
 * Fills a DebtWarningDialogFragment's two dependency fields: injectNavigator stores the
 * DebtWarningViewModelFactory in viewModelFactory, and injectAnalytics stores the Analytics
 * instance.
 */
package app.debt;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.debt.DebtWarningDialogFragment;

public final class DebtBaseInjector {
    public static void injectNavigator(DebtWarningDialogFragment instance, DebtWarningViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

    public static void injectAnalytics(DebtWarningDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
