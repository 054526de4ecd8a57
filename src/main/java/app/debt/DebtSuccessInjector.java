/*
 * Assigns a DebtSuccessFragment's dependencies by direct field writes: injectPresenter sets
 * viewModelFactory to the given DebtSuccessViewModelFactory, and injectAnalytics sets analytics.
 */
package app.debt;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.debt.DebtSuccessFragment;

public final class DebtSuccessInjector {
    public static void injectPresenter(DebtSuccessFragment instance, DebtSuccessViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

    public static void injectAnalytics(DebtSuccessFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
