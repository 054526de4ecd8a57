package app.booking.proposal

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.LayoutRes
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import event.iconForOfferType
import ui.format.PriceFormat

/**
 * List row for one quote proposal; price text, offer icon and click handling all derive from the
 * proposal given at construction.
 */
class QuoteProposalItem(
    private val quoteProposal: QuoteProposal,
    includeFees: Boolean,
    private val priceFormatter: PriceFormat,
    private val onProposalSelected: (QuoteProposal, View) -> Unit,
    private val variable: Int = 11,
) : DiffItem {
    val priceWithFees: CharSequence
        get() = priceFormatter.format(displayedPrice, withFees = true)

    override val dropDownLayoutRes: Int
        @LayoutRes get() = when (quoteProposal.type) {
            ProductType.SUBSCRIPTION -> R.layout.view_quote_proposal_sub
            else -> R.layout.view_quote_proposal_named
        }

    /**
     * With fees the proposal's price is shown, otherwise the pricing's regular price; every price
     * text and description below uses this value.
     */
    private val displayedPrice = if (includeFees) quoteProposal.price else quoteProposal.pricing.regularPrice

    /**
     * Only the first offer's type picks the icon; no offers or a null type leaves it null.
     */
    private val offerIconRes = quoteProposal.offers.firstOrNull()?.offerType?.let {
        iconForOfferType(it)
    }

    private val arrowIconRes = R.drawable.arrow_right

    val transitionName: String = quoteProposal.transitionName()

    val hasOffers = quoteProposal.offers.isNotEmpty()

    val isSelectable = quoteProposal.isAvailable

    /**
     * Binding variable id used for this row's layout, taken from the constructor argument.
     */
    override val dropDownBRId: Int
        get() = variable

    fun getOfferName(context: Context): String =
        quoteProposal.name ?: context.getString(R.string.booking_regular_offer_name)

    fun getDateRangeText(context: Context): String = DateRangeFormatter.formatDateRange(quoteProposal, context)

    fun getPriceText(context: Context): CharSequence {
        return when (quoteProposal.type) {
            ProductType.SUBSCRIPTION -> {
                // The span covers the first occurrence of the formatted price inside the localized
                // sentence, so the price appears once in the string resource.
                priceFormatter.format(displayedPrice).let { price ->
                    context.getString(R.string.subscription_monthly_price, price).let { fullText ->
                        fullText.indexOf(price).let { start ->
                            SpannableString(fullText)
                                .also {
                                    it.setSpan(
                                        TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_Price),
                                        start,
                                        start + price.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                }
                        }
                    }
                }
            }
            else -> buildPriceSpannable(context, priceFormatter, displayedPrice, quoteProposal.regularPrice)
        }
    }

    /**
     * Spoken description uses the same displayed price as the visible text, with the regular price
     * as the struck comparison.
     */
    fun getPriceContentDescription(context: Context) = accessibilityText(context, displayedPrice, quoteProposal.regularPrice)

    fun onClick(view: View) {
        // Unavailable proposals ignore clicks, so the callback only ever receives selectable
        // proposals.
        if (isSelectable) {
            onProposalSelected(quoteProposal, view)
        }
    }
}
