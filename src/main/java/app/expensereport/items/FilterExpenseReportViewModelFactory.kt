/*
 * Builds a new FilterExpenseReportViewModel on each call from the stored car list source and the
 * filters passed in, which may be null.
 */
package app.expensereport.items

import app.car.CarListSource
import com.bravabex.domain.expensereport.ExpenseReportFilters
import com.bravabex.ui.expensereport.FilterExpenseReportViewModel

class FilterExpenseReportViewModelFactory(
    private val observeUserVehiclesUseCase: CarListSource
) {

    fun createViewModel(
        expenseReportFilters: ExpenseReportFilters?
    ): FilterExpenseReportViewModel {
        return FilterExpenseReportViewModel(
            observeUserVehiclesUseCase,
            expenseReportFilters
        )
    }
}
