package expensereport

import com.bravabex.data.expensereport.ExpenseReportRepository
import gk.r_2

class DownloadZipInvoicesUseCase(private val repository: ExpenseReportRepository) {

    fun downloadInvoicesZip(listInvoiceIds: ArrayList<String>): r_2<String> {
        // Every download is requested under the same fixed archive name.
        return repository.downloadZipOfInvoices("expenseReport.zip", listInvoiceIds)
    }
}
