package app.debt

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter
import ui.format.PriceFormat

/**
 * One row in the unpaid debt list. Every display value is computed once, at construction.
 */
class DebtItemViewModel(
    private val unpaidDebt: UnpaidDebt,
    priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider,
    private val onClick: (UnpaidDebt) -> Unit,
    override val dropDownLayoutRes: Int = R.layout.debt_item,
    // Data binding variable id of the item
    override val dropDownBRId: Int = 11
) : DiffItem {
    /**
     * Only the first asset and the first payment invoice are shown. When a list is empty, the
     * dependent fields are null.
     */
    private val assetSummary = unpaidDebt.invoice.assets.firstOrNull()
    val assetName = assetSummary?.assetName
    val dateRange: String

    val productLabel = unpaidDebt.invoice.product.name

    val iconRes: Int

    val priceText = priceFormatter.format(unpaidDebt.invoice.price)

    private val paymentInvoice = unpaidDebt.invoice.paymentInvoices.firstOrNull()
    val paymentSourceType = paymentInvoice?.paymentType
    /**
     * A dash stands in for a payment source with no number, including when there are no payment
     * invoices at all.
     */
    val paymentSourceLabel = paymentInvoice?.obfuscatedNumber ?: "-"

    init {
        // Example output for the range is "01/02/2020, 09:30 - 01/02/2020, 11:00".
        val start = unpaidDebt.invoice.startDate.format(dateFormatter)
        val end = unpaidDebt.invoice.endDate.format(dateFormatter)
        dateRange = start + " - " + end
        // Icon depends on the product type and on whether the asset is on or off street
        iconRes = when {
            unpaidDebt.invoice.productType == ProductType.ON_DEMAND && assetSummary?.assetType == AssetType.ON_STREET -> R.drawable.ic_order_onstreet
            unpaidDebt.invoice.productType == ProductType.SUBSCRIPTION && assetSummary?.assetType == AssetType.ON_STREET -> R.drawable.ic_order_sub_onstreet
            unpaidDebt.invoice.productType == ProductType.BOOKING && assetSummary?.assetType == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            unpaidDebt.invoice.productType == ProductType.ON_DEMAND && assetSummary?.assetType == AssetType.OFF_STREET -> R.drawable.ic_order_ondemand
            unpaidDebt.invoice.productType == ProductType.SUBSCRIPTION && assetSummary?.assetType == AssetType.OFF_STREET -> R.drawable.ic_order_sub_offstreet
            unpaidDebt.invoice.productType == ProductType.SPECIAL_OFFER && assetSummary?.assetType == AssetType.OFF_STREET -> R.drawable.ic_booking_order
            else -> R.drawable.ic_booking_order
        }
    }

    fun onClick() = onClick.invoke(unpaidDebt)

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm")
    }
}
