/*
 * Checks the expense report. Invoices of a month range are listed, the chosen ones are exported as
 * one ZIP opened by another app, and the month picker sets the range. Each test signs in, launches
 * the report screen for an order or without one, waits for the list rows and uses the export
 * button. openedZip reads the view intent the screen starts and lists the entries of the file that
 * intent names in the app's files directory.
 */
package com.bravabex.ui.expensereport

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.texts
import com.bravabex.ui.misc.withText
import com.bravabex.ui.view.DialogMonthPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.YearMonth
import java.util.zip.ZipInputStream

/** Job 34: invoices of a period are listed; the chosen ones are downloaded as one ZIP, opened outside the app. */
class ExpenseReportTest : AppTest() {

    /**
     * A getter, so each read queries the backend again; it returns the issued order with the
     * earliest start, and the !! fails if there is none.
     */
    private val pastOrder get() = backend.ordersOf(DEFAULT_EMAIL).filter { it.status == "ISSUED" }.minByOrNull { it.start }!!

    /**
     * The button is looked up on each call, so isEnabled always reflects the current button.
     */
    private fun ExpenseReportActivity.export() = withText(app.getString(R.string.expense_report_generate_expense_report))

    /** The ZIP the report screen opens, with the names of its entries. */
    private fun openedZip(screen: ExpenseReportActivity): List<String> {
        val open = nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/zip", open.type)
        // The file is found by the URI's last path segment inside filesDir, so the screen must
        // write it there under that name.
        return ZipInputStream(java.io.File(app.filesDir, open.data!!.lastPathSegment!!).inputStream()).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
    }

    @Test
    fun theOrdersInvoiceIsPreselectedForExport() {
        signedIn()
        val order = pastOrder
        val month = YearMonth.of(order.start.year, order.start.monthValue)
        // The range runs from the month before the order's month to the order's month, so the
        // order's invoice is listed.
        val screen = launch(ExpenseReportActivity::class.java, ExpenseReportActivity.newIntentForOrder(app, order.id, month.minusMonths(1), month))
        // The export button turning enabled means the order's invoice has been preselected.
        waitUntil { screen.first(RecyclerView::class.java).childCount >= 2 && screen.export().isEnabled }
        screen.export().performClick()
        // The ZIP holds only that invoice, so nothing else was preselected.
        assertEquals(listOf(order.invoiceId + ".pdf"), openedZip(screen))
    }

    @Test
    fun nothingIsExportedUntilAMonthIsChosen() {
        signedIn()
        val screen = launch(ExpenseReportActivity::class.java, ExpenseReportActivity.newIntent(app))
        waitUntil { screen.first(RecyclerView::class.java).childCount >= 2 }
        // Nothing is chosen when the screen opens without an order.
        assertFalse(screen.export().isEnabled)
        // The select action chooses the invoices under that label.
        screen.withText(app.getString(R.string.expense_report_select)).performClick()
        idle()
        assertTrue(screen.export().isEnabled)
        screen.export().performClick()
        // contains is used rather than equality, since other invoices may be chosen too.
        assertTrue(openedZip(screen).contains(pastOrder.invoiceId + ".pdf"))
    }

    @Test
    fun theMonthsPickedAsTheRangeBecomeItsStartAndEnd() {
        signedIn()
        val screen = launch(ExpenseReportActivity::class.java, ExpenseReportActivity.newIntent(app))
        waitUntil { screen.first(RecyclerView::class.java).childCount >= 2 }
        val start = YearMonth.now().minusMonths(5)
        // Only the start is set; the end is expected to stay at the current month.
        screen.first(DialogMonthPicker::class.java).currentStart = start
        idle()
        val model = ViewModelProvider(screen)[ExpenseReportViewModel::class.java]
        assertEquals(start to YearMonth.now(), model.startMonth.get() to model.endMonth.get())
    }

    @Test
    fun anInvoiceOfTheSameMonthAYearBackHasItsOwnMonth() {
        signedIn()
        val order = pastOrder
        // The account's other invoice is moved a year back, into the same month.
        val older = backend.ordersOf(DEFAULT_EMAIL).first { it.status == "ISSUED" && it.id != order.id }.apply {
            start = order.start.minusYears(1)
            end = order.end.minusYears(1)
            // The issue time is shifted in the zone of the order's start, so one year back keeps
            // its calendar month.
            issued = order.issued!!.atZone(order.start.zone).minusYears(1).toInstant()
        }
        val month = YearMonth.of(order.start.year, order.start.monthValue)
        // The range spans the year from the older month to the order's month, so both invoices are
        // listed and the older one is preselected.
        val screen = launch(ExpenseReportActivity::class.java, ExpenseReportActivity.newIntentForOrder(app, older.id, month.minusYears(1), month))
        waitUntil { screen.first(RecyclerView::class.java).childCount >= 3 && screen.export().isEnabled }
        val months = listOf(app.getString(R.string.expense_report_select), app.getString(R.string.expense_report_deselect))
        // Two select or deselect labels mean two month groups, one for each year, even though both
        // months share a name.
        assertEquals(2, screen.texts().count { it in months })
        screen.export().performClick()
        // Only the older order's invoice is exported, so the preselection follows the order id and
        // not the month.
        assertEquals(listOf(older.invoiceId + ".pdf"), openedZip(screen))
    }
}
