/*
 * Assigns a DebtResumeFragment's dependencies directly: injectPresenter sets viewModelFactory and
 * injectAnalytics sets analytics, with no null checks.
 */
package app.debt;

import com.bravabex.analytics.Analytics;
import com.bravabex.ui.debt.DebtResumeFragment;

public final class DebtResumeInjector {
    public static void injectPresenter(DebtResumeFragment instance, DebtResumeViewModelFactory presenter) {
        instance.viewModelFactory = presenter;
    }

    public static void injectAnalytics(DebtResumeFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
