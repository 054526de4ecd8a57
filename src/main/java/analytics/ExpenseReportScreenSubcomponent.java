/*
 * Dagger-Android injector whose target type is ExpenseReportDialog; its nested Factory creates one
 * per dialog instance.
 */
package analytics;

import com.bravabex.ui.expensereport.ExpenseReportDialog;
import dagger.android.AndroidInjector;

public interface ExpenseReportScreenSubcomponent extends AndroidInjector<ExpenseReportDialog> {
    interface Factory extends AndroidInjector.Factory<ExpenseReportDialog> { }
}
