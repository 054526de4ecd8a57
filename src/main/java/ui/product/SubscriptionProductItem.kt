/*
 * Holds the display state of one selectable subscription product row. It picks a layout by product
 * type, builds a subtitle and a styled recurring price, and handles a click that hands the product
 * back to the chooser callback.
 */
package ui.product

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.PriceFormat

class SubscriptionProductItem(
    private val subscriptionProduct: SubscriptionProduct,
    private val priceFormatter: PriceFormat,
    private val onChooseProposal: (SubscriptionProduct) -> Unit,
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Bike and moto subscriptions get their own layouts, and every other type uses the generic
     * one.
     */
    override val dropDownLayoutRes = when (subscriptionProduct.productType) {
        ProductType.BIKE_SUBSCRIPTION -> R.layout.view_subscription_product_item_bike
        ProductType.MOTO_SUBSCRIPTION -> R.layout.view_subscription_product_item_moto
        else -> R.layout.view_subscription_product_item
    }

    val selectable = true

    /**
     * With a vehicle right the subtitle is "productName - rightName"; otherwise it is the product
     * name alone.
     */
    val subtitle =
        subscriptionProduct.vehicleRight?.let { "${subscriptionProduct.productName} - ${it.name}" }
            ?: subscriptionProduct.productName

    fun formatPriceText(context: Context): CharSequence {
        val price = priceFormatter.formatRecurringPlain(subscriptionProduct.callPrice)
        val priceText = context.getString(R.string.subscription_recurring_price, price)
        return SpannableString(priceText).apply {
            // Finds the formatted price inside the localized sentence and makes it bold with the
            // T40S appearance. If the sentence does not contain the price verbatim, indexOf
            // returns -1 and the text stays unstyled.
            val priceIndex = priceText.indexOf(price)
            if (priceIndex > -1) {
                setSpan(
                    TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_T40S),
                    priceIndex,
                    priceIndex + price.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    priceIndex,
                    priceIndex + price.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun onItemClick(view: View) {
        onChooseProposal(subscriptionProduct)
    }
}
