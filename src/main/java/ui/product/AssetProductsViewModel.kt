/*
 * Builds the list-row state for one asset and its subscription product proposals, and also serves
 * as a quote map marker. Products are split by whether they carry a vehicle right: those without
 * one become the row's item views, and those with one are handed to the other-tariff callback.
 * Each product becomes a selectable or an unavailable item depending on its unavailability reason,
 * and choosing one reports the asset and the product to the caller. Diffing matches rows by asset
 * id and compares the whole proposals object for content changes.
 */
package ui.product

import android.view.View
import app.booking.proposal.AssetSummaryItem
import app.booking.proposal.transitionName
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.map.QuoteMapView
import com.bravabex.ui.util.databinding.DiffItem
import ui.carpark.CarParkItem
import ui.format.PriceFormat

class AssetProductsViewModel(
    private val assetAndProducts: AssetSubscriptionProductProposals,
    private val priceFormatter: PriceFormat,
    private val showCarParkMoreInfo: ((AssetSubscriptionProductProposals, View) -> Unit)?,
    private val chooseProduct: (AssetSummary, SubscriptionProduct) -> Unit,
    private val onAssetDirections: (AssetSummary) -> Unit,
    private val onOtherTariff: (AssetSummary, List<SubscriptionProduct>) -> Unit,
    override val dropDownLayoutRes: Int = R.layout.view_asset_and_subscription_products,
    override val dropDownBRId: Int = 11
) : DiffItem, QuoteMapView.MarkerItem {

    /**
     * Example: products A (no vehicle right) and B (with one) give first = [A], which is shown as
     * item views, and second = [B], which onOtherTariffClick passes on.
     */
    private val productsSplit = assetAndProducts.products
        .partition { it.vehicleRight == null }
    private val availableProducts: List<SubscriptionProduct> = productsSplit.first
    private val unavailableProducts: List<SubscriptionProduct> = productsSplit.second
    private val hasUnavailableProducts = unavailableProducts.isNotEmpty()
    val assetSummaryText = assetAndProducts.assetSummary.transitionName()

    val itemViews: List<DiffItem> = createProductItems(availableProducts)

    // Cheapest product, or the first item view when there are no products
    private val defaultItem: DiffItem by lazy {
        // Picks from all products, including those with a vehicle right, and keeps the first on a
        // tie. The fallback itemViews.first() cannot fail because itemViews always holds at least
        // one item. The item is built once, on first read.
        assetAndProducts.products
            .minByOrNull { it.callPrice.price.amount }
            ?.let { createProductItem(it) } ?: itemViews.first()
    }

    override val proposalState: DiffItem
        get() = defaultItem

    private fun createProductItem(product: SubscriptionProduct) =
        if (product.unavailabilityReason == null) SubscriptionProductItem(
            product,
            priceFormatter,
            ::onChooseProposal
        )
        else UnavailableProductItem(
            product
        )

    private fun createProductItems(products: List<SubscriptionProduct>): List<DiffItem> {
        return if (products.isEmpty()) {
            // When no product lacks a vehicle right, the row shows the asset summary with
            // directions instead.
            listOf(AssetSummaryItem(assetAndProducts.assetSummary, onAssetDirections))
        } else {
            products.map {
                createProductItem(it)
            }
        }
    }

    private fun onChooseProposal(it: SubscriptionProduct) {
        chooseProduct.invoke(assetAndProducts.assetSummary, it)
    }

    /**
     * More info is offered only when a callback was given, and its tap is routed through onClick.
     */
    override val assetDetails: CarParkItem = CarParkItem(
        assetAndProducts.assetSummary,
        null,
        isMoreInfoAvailable = showCarParkMoreInfo != null,
        onCarParkMoreInfo = { _, view -> onClick(view) }
    )

    fun onOtherTariffClick() {
        onOtherTariff.invoke(assetAndProducts.assetSummary, unavailableProducts)
    }

    val hasUnavailableProductsFlag: Boolean
        get() {
            return hasUnavailableProducts
        }

    private val showInfoHeader: Boolean = showCarParkMoreInfo != null

    override fun onClick(view: View) {
        showCarParkMoreInfo?.invoke(assetAndProducts, view)
    }

    override fun areItemsTheSame(other: DiffItem): Boolean {
        return other is AssetProductsViewModel &&
                other.assetAndProducts.assetSummary.assetId == assetAndProducts.assetSummary.assetId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other is AssetProductsViewModel && other.assetAndProducts == assetAndProducts
    }
}
