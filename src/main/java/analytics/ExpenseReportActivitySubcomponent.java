/*
 * Dagger-Android injector for ExpenseReportActivity; the nested Factory builds one injector per
 * activity instance, which then injects its members.
 */
package analytics;

import com.bravabex.ui.expensereport.ExpenseReportActivity;
import dagger.android.AndroidInjector;

public interface ExpenseReportActivitySubcomponent extends AndroidInjector<ExpenseReportActivity> {
    interface Factory extends AndroidInjector.Factory<ExpenseReportActivity> { }
}
