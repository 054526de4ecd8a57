/*
 * Static setters that assign Analytics, an ABTestingCoordinator and a HasUnpaidDebtsUseCase into
 * HomeActivity fields. setHomeRepository takes the HasUnpaidDebtsUseCase and stores it in
 * hasDebtUseCase. Every setter assigns its argument as given, without checks.
 */
package injection.home;

import billing.debt.HasUnpaidDebtsUseCase;

import com.bravabex.analytics.Analytics;
import com.bravabex.domain.abtesting.ABTestingCoordinator;
import com.bravabex.ui.home.HomeActivity;

public final class HomeActivityInjector {

    public static void setAnalytics(HomeActivity activity, Analytics analytics) {
        activity.analytics = analytics;
    }

    public static void setAbTestingCoordinator(HomeActivity activity, ABTestingCoordinator abTestingCoordinator) {
        activity.abTestingCoordinator = abTestingCoordinator;
    }

    public static void setHomeRepository(HomeActivity activity, HasUnpaidDebtsUseCase hasDebtUseCase) {
        activity.hasDebtUseCase = hasDebtUseCase;
    }
}
