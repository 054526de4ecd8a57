/*
 * Turns one expense report into display-ready values for a list row: formatted dates and price,
 * plate number, payment details and an icon picked from product and asset type. Only the first
 * asset and the first payment mean are used. Selection is an observable flag, and toggling it
 * hands the report to either the selected or the deselected callback, so the caller can track
 * which invoices are chosen.
 */
package app.expensereport.items

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableBoolean
import app.order.details.iconFor
import app.order.details.titleFor
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter
import ui.format.PriceFormat

class ExpenseReportItem(
    val expenseReport: ExpenseReport,
    priceFormatter: PriceFormat,
    private val onInvoiceSelected: (ExpenseReport) -> Unit,
    private val onInvoiceDeselected: (ExpenseReport) -> Unit,
    private val resourceProvider: ResourceProvider,
    override val dropDownLayoutRes: Int = R.layout.expense_report_item,
    override val dropDownBRId: Int = 11
) : DiffItem {
    companion object {
        /**
         * Formats as abbreviated weekday, day, full month name and year, then 24-hour time after a
         * dash.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("EEE d MMMM yyyy - HH:mm")
    }

    /**
     * Null when the report has no asset; the title lookup then falls back to OFF_STREET, and the
     * icon below falls to its else branch.
     */
    private val asset = expenseReport.assetSummary.firstOrNull()
    private val assetIconRes = titleFor(expenseReport.productType, asset?.assetType ?: AssetType.OFF_STREET)

    val assetName = asset?.assetName
    val startDate = expenseReport.startTime.format(DATE_FORMATTER)
    val endDate = expenseReport.endTime.format(DATE_FORMATTER)

    val titleRes = expenseReport.productType.iconFor()

    val vehicleName = expenseReport.vehicule.plateNumber
    val priceText = priceFormatter.format(expenseReport.price)
    private val paymentInvoice = expenseReport.paymentMean.firstOrNull()

    val paymentSourceType = paymentInvoice?.paymentType

    @VisibleForTesting
    val paymentDetail = paymentInvoice?.obfuscatedNumber ?: "-"
    val selected = ObservableBoolean(false)

    @DrawableRes
    val iconRes: Int =
        when {
            expenseReport.productType == ProductType.ON_DEMAND &&
                    asset?.assetType == AssetType.ON_STREET -> R.drawable.ic_order_onstreet
            expenseReport.productType == ProductType.SUBSCRIPTION &&
                    asset?.assetType == AssetType.ON_STREET -> R.drawable.ic_order_sub_onstreet
            expenseReport.productType == ProductType.BOOKING &&
                    asset?.assetType == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            expenseReport.productType == ProductType.ON_DEMAND &&
                    asset?.assetType == AssetType.OFF_STREET -> R.drawable.ic_order_ondemand
            expenseReport.productType == ProductType.SUBSCRIPTION &&
                    asset?.assetType == AssetType.OFF_STREET -> R.drawable.ic_order_sub_offstreet
            expenseReport.productType == ProductType.SPECIAL_OFFER &&
                    asset?.assetType == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            else -> R.drawable.ic_booking_order
        }

    /**
     * Flips the flag first, then passes the report to onInvoiceSelected if the flag is now true or
     * to onInvoiceDeselected if it is now false.
     */
    fun toggleSelected() {
        val isSelected = selected.get().not()
        selected.set(isSelected)

        val action = if (isSelected) {
            onInvoiceSelected
        } else {
            onInvoiceDeselected
        }
        action(expenseReport)
    }
}
