/*
 * Backs an expense-report screen that loads reports for a month range, lists them with month
 * separators and lets the user select reports, singly or by month, for export. loadInvoices
 * fetches the range in startMonth and endMonth, clears state at subscription, then hands the
 * result to onList, which builds items and may preselect the report of the order the screen was
 * opened with. Selection callbacks from each ExpenseReportItem keep the reports list and the
 * separators' selected state in step. exportReports passes the ids of the selected reports to the
 * attached View.
 */
package com.bravabex.ui.expensereport

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import app.expensereport.items.ExpenseReportItem
import app.expensereport.items.MonthSeparatorViewModel
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import org.threeten.bp.Clock
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import schedulers.SchedulerProvider
import expensereport.GetListInvoiceUseCase
import app.ui.base.BaseViewModel

/**
 * The View is attached through the view property and may be null, so every callback to it is
 * skipped while detached.
 */
class ExpenseReportViewModel(
    private val orderId: String?,
    private val startDate: YearMonth?,
    private val endDate: YearMonth?,
    private val invoiceUseCase: GetListInvoiceUseCase,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val clock: Clock,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    interface View {
        fun showExport(invoiceIds: List<String>)
        fun scrollToItem(position: Int)
        fun openBooking()
    }

    var view: View? = null

    val error = ObservableField<InfoActionItem>()
    val items = ObservableArrayList<DiffItem>()
    val loading = ObservableBoolean(false)

    val reports = ObservableArrayList<ExpenseReport>()
    /**
     * Holds the opening order id only until the first attempt to preselect it, so later reloads do
     * not select it again.
     */
    private var pendingOrderId: String? = orderId

    /**
     * With no start month given, the range defaults to three months ending in the current month,
     * read from the injected clock.
     */
    val startMonth = ObservableField<YearMonth>(startDate ?: YearMonth.now(clock).minusMonths(2))
    val endMonth = ObservableField<YearMonth>(endDate ?: YearMonth.now(clock))

    /**
     * Runs only if this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        loadInvoices()
    }

    fun createLayoutManager(context: Context): LinearLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    private fun onError(error: Throwable) {
        // The retry action calls loadInvoices again, which clears this error when it subscribes.
        val emptyError = InfoActionItem(
            titleRes = ErrorMapper.titleRes(error),
            imageRes = ErrorMapper.iconRes(error),
            actions = listOf(
                ActionViewModel(R.string.common_retry, ::loadInvoices, ActionViewModel.Type.PRIMARY)
            )
        )
        this.error.set(emptyError)
    }

    fun loadInvoices() {
        // Both months must be set, or the !! throws before any request is made.
        disposables += invoiceUseCase.fetchExpenseReports(startMonth.get()!!, endMonth.get()!!)
            .subscribeOn(SchedulerProvider.io())
            .doOnSubscribe {
                // Clearing at subscription lets each reload start from empty lists, which the
                // index arithmetic in buildItems depends on.
                error.set(null)
                loading.set(true)
                items.clear()
                reports.clear()
            }
            .doFinally { loading.set(false) }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(::onList, ::onError)
    }

    private fun onList(invoices: List<ExpenseReport>) {
        // An empty result shows a booking prompt instead of a list, and the calls below then add
        // nothing.
        if (invoices.isEmpty()) {
            error.set(
                InfoActionItem(
                    titleRes = R.string.expense_report_empty_list_without_filter,
                    imageRes = R.drawable.empty_state_purchase,
                    actions = listOf(
                        ActionViewModel(R.string.book_park, ::gotoBooking, ActionViewModel.Type.PRIMARY)
                    )
                )
            )
        }

        buildItems(invoices)
        scrollToPendingInvoice()
    }

    private fun gotoBooking() {
        view?.openBooking()
    }

    // A month separator is inserted before each report whose month differs from the previous item's
    private fun buildItems(invoices: List<ExpenseReport>) {
        // Because a separator always precedes its report, itemIndex equals the current size of
        // items, so items[itemIndex - 1] is the report added on the previous pass. Example: two
        // reports from one month and one from the next give separator, report, report, separator,
        // report.
        invoices.forEachIndexed { index, expenseReport ->
            val separatorCount = items.filterIsInstance<MonthSeparatorViewModel>().size
            val itemIndex = index + separatorCount
            val reportItem = ExpenseReportItem(
                expenseReport = expenseReport,
                priceFormatter = priceFormatter,
                onInvoiceSelected = ::onInvoiceSelected,
                onInvoiceDeselected = ::onInvoiceDeselected,
                resourceProvider = resourceProvider
            )
            val latestItem: ExpenseReportItem? = if (itemIndex != 0) {
                items[itemIndex - 1] as? ExpenseReportItem
            } else null
            val separatorDate = when {
                latestItem == null -> reportItem.expenseReport.invoiceIssuedTime
                // Months are compared by year and month number.
                YearMonth.from(latestItem.expenseReport.invoiceIssuedTime) !=
                        YearMonth.from(reportItem.expenseReport.invoiceIssuedTime) -> {
                    reportItem.expenseReport.invoiceIssuedTime
                }
                else -> null
            }
            // The separator carries the full issued time of its first report, and onSelectMonth
            // later compares it only by year and month.
            val separator = separatorDate?.let { MonthSeparatorViewModel(it, ::onSelectMonth) }
            separator?.let { items.add(it) }
            items.add(reportItem)
        }
    }

    // Selects the invoice of the order the screen was opened with, once, and scrolls to it
    private fun scrollToPendingInvoice() {
        // Preselection happens only when no report with that order id is already selected, so an
        // invoice that is already selected is not toggled off.
        if (pendingOrderId != null && reports.none { it.orderId == pendingOrderId }) {
            pendingOrderId = null
            val targetIndex = items.indexOfFirst {
                it is ExpenseReportItem && it.expenseReport.orderId == orderId
            }
            // If the order's report is not in the loaded range, nothing is selected or scrolled.
            if (targetIndex == -1) return
            (items[targetIndex] as ExpenseReportItem).toggleSelected()
            view?.scrollToItem(targetIndex)
        }
    }

    fun onEditDate() {
        analytics.track(
            event = Analytics.SegmentEvents.EXPENSE_REPORT_EDIT_DATE,
            properties = EventProperties.monthRangeProperties(YearMonth.now(), startMonth.get()!!, endMonth.get()!!)
        )
        loadInvoices()
    }

    private fun onInvoiceDeselected(expenseReport: ExpenseReport) {
        reports.remove(expenseReport)
        // The month separator is cleared only when no other item in the same month is still marked
        // selected.
        val selectedSameMonthItems = items.filterIsInstance<ExpenseReportItem>()
            .filter { it.selected.get() && YearMonth.from(it.expenseReport.invoiceIssuedTime) == YearMonth.from(expenseReport.invoiceIssuedTime) }
        if (selectedSameMonthItems.isEmpty()) {
            items.forEach {
                if (it is MonthSeparatorViewModel && YearMonth.from(it.date) == YearMonth.from(expenseReport.invoiceIssuedTime)) {
                    it.setSelected(false)
                }
            }
        }
    }

    private fun onInvoiceSelected(expenseReport: ExpenseReport) {
        reports.add(expenseReport)
        // Selecting any single report marks its month's separator as selected.
        items.filterIsInstance<MonthSeparatorViewModel>().forEach {
            if (YearMonth.from(it.date) == YearMonth.from(expenseReport.invoiceIssuedTime)) {
                it.setSelected(true)
            }
        }
    }

    private fun onSelectMonth(date: ZonedDateTime, selected: Boolean) {
        analytics.track(
            event = Analytics.SegmentEvents.EXPENSE_REPORT_MONTH_SELECTION,
            properties = EventProperties.selectProperties(selected)
        )
        // Only items whose state differs from the requested one are toggled, so afterwards every
        // report in that month matches selected.
        items.filterIsInstance<ExpenseReportItem>()
            .filter {
                YearMonth.from(it.expenseReport.invoiceIssuedTime) == YearMonth.from(date)
                        && it.selected.get() != selected
            }
            .forEach(ExpenseReportItem::toggleSelected)
    }

    fun exportReports() {
        // Requires at least one selected report, or the !! below throws.
        val invoiceCount = reports.size
        val period = reports.maxByOrNull { it.invoiceIssuedTime }!!.invoiceIssuedTime
        val period2 = reports.maxByOrNull { it.invoiceIssuedTime }!!.invoiceIssuedTime
        analytics.track(
            event = Analytics.SegmentEvents.EXPENSE_REPORT_REPORT_EXPORT,
            properties = EventProperties.invoicesProperties(invoiceCount, period, period2)
        )
        // Ids are passed in the order the reports were selected.
        view?.showExport(reports.map { it.invoiceId })
    }
}
