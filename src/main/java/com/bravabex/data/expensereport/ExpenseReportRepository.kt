/*
 * Turns month ranges and purchase type pairs into expense report calls whose results are mapped to
 * domain reports. It also saves an invoice archive into the app's files directory. Retrofit
 * Singles are cold, so nothing is sent until a caller subscribes.
 */
package com.bravabex.data.expensereport

import android.content.Context
import app.util.parisZone as ZONE_FRANCE
import com.bravabex.data.order.extractFileName
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import io.reactivex.rxjava3.core.Single
import okio.buffer
import okio.sink
import org.threeten.bp.YearMonth
import java.io.File

class ExpenseReportRepository(
    private val expenseReportApi: ExpenseReportApi,
    private val context: Context
) {

    fun getInvoiceList(
        start: YearMonth,
        end: YearMonth,
        purchaseTypes: List<Pair<ProductType, AssetType>>
    ): Single<List<ExpenseReport>> {
        // The range runs from midnight on the first day of start's month to 23:59:59 on the last
        // day of end's month, both in ZONE_FRANCE. It is sent as the zoned toString form.
        // plateNumbers is null, so Retrofit omits it.
        return expenseReportApi.getInvoiceList(
            start.atDay(1).atTime(0, 0, 0).atZone(ZONE_FRANCE).toString(),
            end.atEndOfMonth().atTime(23, 59, 59).atZone(ZONE_FRANCE).toString(),
            null,
            purchaseTypes.toWSFormat()
        ).map { list -> list.map { it.toDomain() } }
    }

    fun downloadZipOfInvoices(filename: String, invoices: ArrayList<String>): Single<String> {
        val directory = context.filesDir
        return expenseReportApi.getExpenseReportZip(WSExpenseBodyInvoices(invoices))
            .map {
                // Only the last path segment of the header's name is kept, and an empty name, "."
                // or ".." is rejected, so a header name cannot point outside directory. Without a
                // usable name, filename is used.
                val fileNameInHeader = it.headers()["content-disposition"].extractFileName()
                    ?.let { name -> File(name).name }
                    ?.takeIf { name -> name.isNotEmpty() && name != "." && name != ".." }
                val file = File(directory, fileNameInHeader ?: filename)
                // An existing file with the same name is replaced.
                val bufferedFileSink = file.sink().buffer()
                // A missing body fails here: writeAll takes the whole body.
                bufferedFileSink.writeAll(it.body()!!.source())
                bufferedFileSink.close()
                file.absolutePath
            }
    }
}
