/*
 * Display state for a product row that cannot be chosen: the product name, a title resource by
 * product type, and an error message resource from the unavailability reason, or null when there
 * is no reason.
 */
package ui.product

import app.booking.proposal.errorMessageResId
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class UnavailableProductItem(
    private val subscriptionProduct: SubscriptionProduct,
    override val dropDownLayoutRes: Int = R.layout.view_subscription_product_unavailable,
    override val dropDownBRId: Int = 11

) : DiffItem {

    val title: String = subscriptionProduct.productName
    val titleRes = subscriptionProduct.productType.productTypeTitle()
    val unavailableReasonRes = subscriptionProduct.unavailabilityReason?.let {
        it.errorMessageResId()
    }
}
