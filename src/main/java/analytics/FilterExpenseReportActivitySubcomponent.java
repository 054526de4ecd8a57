/*
 * Dagger-Android injector for FilterExpenseReportActivity: the nested Factory creates an injector
 * for a single activity, which injects that activity's members.
 */
package analytics;

import com.bravabex.ui.expensereport.FilterExpenseReportActivity;
import dagger.android.AndroidInjector;

public interface FilterExpenseReportActivitySubcomponent extends AndroidInjector<FilterExpenseReportActivity> {
    interface Factory extends AndroidInjector.Factory<FilterExpenseReportActivity> { }
}
