/*
 * Wraps a quote proposal and its price and duration formatters into an OnStreetProposalItem. The
 * public function only forwards to a private builder, and the builder maps discountButtonClick
 * onto the item's onProposalSelected handler.
 */
package app.onstreet

import com.bravabex.domain.quote.QuoteProposal
import ui.format.DurationFormatter
import ui.format.PriceFormat

fun createQuoteProposalState(
    quoteProposal: QuoteProposal,
    priceFormatter: PriceFormat,
    durationFormatter: DurationFormatter,
    discountButtonClick: (QuoteProposal) -> Unit
): OnStreetProposalItem {
    return buildQuoteProposalState(
        quoteProposal,
        priceFormatter,
        durationFormatter,
        discountButtonClick
    )
}

private fun buildQuoteProposalState(
    quoteProposal: QuoteProposal,
    priceFormatter: PriceFormat,
    durationFormatter: DurationFormatter,
    discountButtonClick: (QuoteProposal) -> Unit
): OnStreetProposalItem {
    return OnStreetProposalItem(
        proposal = quoteProposal,
        priceFormatter = priceFormatter,
        durationFormatter = durationFormatter,
        onProposalSelected = discountButtonClick
    )
}
