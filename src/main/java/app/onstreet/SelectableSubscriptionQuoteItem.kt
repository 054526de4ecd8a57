/*
 * Shows a subscription quote as a selectable row. An available quote shows its price and goes to
 * the select callback on tap. An unavailable quote shows an error icon and reports its
 * unavailability reason instead.
 */
package app.onstreet

import android.content.Context
import androidx.annotation.LayoutRes
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.domain.quote.UnavailabilityReason
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.PeriodDisplay
import ui.format.PriceFormat

/**
 * Selectable item displaying [ParameterizedSubscriptionQuote].
 */
class SelectableSubscriptionQuoteItem(
    private val quote: ParameterizedSubscriptionQuote,
    private val priceFormatter: PriceFormat,
    private val onSelectQuote: (ParameterizedSubscriptionQuote) -> Unit,
    private val onShowUnavailability: (UnavailabilityReason) -> Unit,
    @LayoutRes private val layout: Int = R.layout.view_selectable_onstreet_subs_quote_item,
    private val variable: Int = 11
) : DiffItem {

    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable

    /**
     * The price is formatted on every read rather than stored.
     */
    val priceText: String get() = priceFormatter.format(quote.quote.price)
    val isSelectable = quote.quote.available

    val iconResId: Int = if (isSelectable) {
        0
    } else {
        R.drawable.ic_error_red
    }

    fun formatDescription(context: Context) = PeriodDisplay.formatPeriod(quote.duration, context)

    fun onItemClick() {
        if (isSelectable) {
            onSelectQuote(quote)
        } else {
            // An unavailable quote must carry an unavailability reason; a null reason throws
            // NullPointerException here.
            onShowUnavailability(quote.quote.unavailabilityReason!!)
        }
    }
}
