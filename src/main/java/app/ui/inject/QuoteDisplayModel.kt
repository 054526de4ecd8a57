/*
 * Formats a QuoteProposal for display. Dates, prices and the linkified description are computed
 * once at construction. The offer name, the fee text and the fee sheet need a Context and are
 * produced on demand.
 */
package app.ui.inject

import android.content.Context
import app.binding.input.ServiceFeesSheet
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import ui.event.linkify
import ui.format.DateFormatters as UITimeFormatters
import ui.format.PriceFormat

class QuoteDisplayModel(private val proposal: QuoteProposal, private val priceFormatter: PriceFormat) {
    val endTimeText: String = UITimeFormatters.DATE_TIME_MEDIUM.format(proposal.end)
    val startTimeText: String = UITimeFormatters.DATE_TIME_MEDIUM.format(proposal.start)
    val basePriceText = priceFormatter.format(proposal.pricing.product)
    /**
     * True whenever a fees object exists, even when its amount is 0.0.
     */
    val hasFees: Boolean = proposal.pricing.fees != null
    val priceText: String? = proposal.pricing.other?.let { priceFormatter.format(it) }
    val totalPriceText = priceFormatter.format(proposal.price)
    val description = proposal.description?.linkify()
    private val hasExtras = proposal.offers.isNotEmpty()

    fun getOfferName(context: Context): String = proposal.name ?: context.getString(R.string.booking_regular_offer_name)

    fun showDetails(context : Context) {
        val serviceFeesSheet = ServiceFeesSheet(proposal)
        serviceFeesSheet.showServiceFeesSheet(context)
    }

    /**
     * Three outcomes are possible: with no fees the result is "-", a fee of exactly 0.0 gives the
     * fees_offered string, and any other amount, such as 2.5, is formatted through priceFormatter.
     */
    fun describeFees(context: Context): String {
        return proposal.pricing.fees?.let { fees ->
            if (fees.amount == 0.0)
                context.getString(R.string.fees_offered)
            else
                priceFormatter.format(fees)
        } ?: "-"
    }
}
