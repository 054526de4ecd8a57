/*
 * Holds the screen state for choosing a subscription product for one asset. At construction it
 * turns each product into a list item, and each item calls back into onChooseProposal. That method
 * records an analytics event and then forwards the product to whichever listener is currently set.
 */
package com.bravabex.ui.subscription

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.util.recycler.SpacingDecoration
import ui.format.PriceFormat
import ui.product.SubscriptionProductItem

class SubscriptionViewModel(
    products: List<SubscriptionProduct>,
    priceFormatter: PriceFormat,
    private val assetSummary: AssetSummary,
    private val analytics: Analytics
) : ViewModel() {

    val assetName: String = assetSummary.assetName

    private var listener: OnProductSelectedListener? = null

    /**
     * Built once from the constructor list, in the same order; an empty list gives no items.
     */
    val items: List<SubscriptionProductItem> = products.map { proposal ->
        SubscriptionProductItem(proposal, priceFormatter, ::onChooseProposal)
    }

    /**
     * Tracking runs before the listener call, so the event is sent even when no listener is set.
     */
    private fun onChooseProposal(product: SubscriptionProduct) {
        analytics.track(
            Analytics.SegmentEvents.SUBSCRIPTION_PRODUCT_SELECTED,
            EventProperties.subscriptionProperties(assetSummary, product))
        listener?.onProductSelected(product)
    }

    /**
     * Replaces any previous listener; passing null detaches it, after which selections are only
     * tracked.
     */
    fun setListener(listener: OnProductSelectedListener?) {
        this.listener = listener
    }

    /**
     * Returns new decoration instances on every call.
     */
    fun createItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
        return listOf(
            SpacingDecoration(context, R.dimen.grid_16dp)
        )
    }

    interface OnProductSelectedListener {
        fun onProductSelected(subscriptionProduct: SubscriptionProduct)
    }

}
