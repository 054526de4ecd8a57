/*
 * Fetches expense reports between two months for a fixed set of product and asset type pairs,
 * returning the repository's Single unchanged.
 */
package expensereport

import com.bravabex.data.expensereport.ExpenseReportRepository
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.YearMonth

class GetListInvoiceUseCase(private val repository: ExpenseReportRepository) {

    fun fetchExpenseReports(startTime: YearMonth, endTime: YearMonth): Single<List<ExpenseReport>>{
        // Eight pairs: SUBSCRIPTION and ON_DEMAND appear with both asset types, the rest only with
        // OFF_STREET, so other combinations are never requested.
        val types = listOf(
            ProductType.SUBSCRIPTION to AssetType.OFF_STREET,
            ProductType.BIKE_SUBSCRIPTION to AssetType.OFF_STREET,
            ProductType.MOTO_SUBSCRIPTION to AssetType.OFF_STREET,
            ProductType.SUBSCRIPTION to AssetType.ON_STREET,
            ProductType.BOOKING to AssetType.OFF_STREET,
            ProductType.ON_DEMAND to AssetType.OFF_STREET,
            ProductType.ON_DEMAND to AssetType.ON_STREET,
            ProductType.SPECIAL_OFFER to AssetType.OFF_STREET
        )
        // The month range is passed as given, with no check that startTime precedes endTime.
        return repository.getInvoiceList(startTime, endTime, types)
    }
}
