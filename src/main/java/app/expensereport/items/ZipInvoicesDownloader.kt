/*
 * Builds an ExpenseReportViewModel2 for the given invoice ids and hands it the zip download use
 * case held here.
 */
package app.expensereport.items

import com.bravabex.ui.expensereport.ExpenseReportViewModel2
import expensereport.DownloadZipInvoicesUseCase

class ZipInvoicesDownloader(
    private val downloadZipInvoicesUseCase: DownloadZipInvoicesUseCase,
) {

    fun create(invoicesIds: ArrayList<String>): ExpenseReportViewModel2 {
        return ExpenseReportViewModel2(invoicesIds, downloadZipInvoicesUseCase)
    }
}
