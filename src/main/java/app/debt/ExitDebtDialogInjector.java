/*
 * Writes an ExitDebtDialogFragment's dependencies into its fields: injectPresenter sets
 * viewModelFactory to the ExitDebtDialogViewModelFactory, and injectAnalytics sets analytics.
 */
package app.debt;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.debt.ExitDebtDialogFragment;

public final class ExitDebtDialogInjector {
    public static void injectPresenter(ExitDebtDialogFragment instance, ExitDebtDialogViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

    public static void injectAnalytics(ExitDebtDialogFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
