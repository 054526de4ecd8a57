/*
 * Asks the repository for one zip of the given invoices, always named expenseReport.zip, and
 * returns its Single unchanged.
 */
package expensereport

import com.bravabex.data.expensereport.ExpenseReportRepository
import io.reactivex.rxjava3.core.Single

class DownloadZipInvoicesUseCase(private val repository: ExpenseReportRepository) {

    fun downloadInvoicesZip(listInvoiceIds: ArrayList<String>): Single<String> {
        return repository.downloadZipOfInvoices("expenseReport.zip", listInvoiceIds)
    }
}
