/*
 * Turns one car park's quote proposals into bindable rows and a map marker entry. At construction
 * each quote becomes a row: a priced row if it is available, or a row explaining why it is not.
 * With no quotes there is instead a single summary row offering directions. Clicks come back
 * through private handlers, which add the asset summary and distance before calling the screen's
 * callbacks.
 */
package app.booking.proposal

import android.view.View
import ui.carpark.CarParkItem
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.UnavailabilityReason
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.map.QuoteMapView.MarkerItem
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.util.distance.Distance
import ui.format.DurationFormatter
import ui.format.PriceFormat

class AssetQuoteProposalsItem(
    private val assetQuoteProposalAndWalkingDistance: AssetQuoteProposals,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val showCarParkMoreInfo: ((AssetQuoteProposals, View) -> Unit)?,  // null to disable "more info" for this car park
    private val chooseProposal: (AssetSummary, QuoteProposal, Distance?, View) -> Unit,
    private val onAssetDirections: (AssetSummary) -> Unit,
    private val onUnvailableQuoteClicked: () -> Unit,
    private val includeFees: Boolean,
    override val dropDownLayoutRes: Int = R.layout.view_asset_and_quotes,
    override val dropDownBRId: Int = 11
) : DiffItem, MarkerItem {

    val summary: String = assetQuoteProposalAndWalkingDistance.assetSummary.transitionName()

    /**
     * Built once at construction and never empty, because an empty quote list yields one
     * AssetSummaryItem; this is what keeps items.first() below valid.
     */
    val items: List<DiffItem> = createItems(assetQuoteProposalAndWalkingDistance.quotes)

    // Cheapest available proposal, or the first item when none is available
    private val recommendedItem: DiffItem by lazy {
        // Example: available quotes priced 5 and 4 plus an unavailable one priced 3 give a new row
        // for 4. If every quote is unavailable, the first row is used; with no quotes, that is the
        // summary row.
        assetQuoteProposalAndWalkingDistance.quotes.filter { it.available }.minByOrNull { it.price }?.let {
            createProposalItem(it)
        } ?: items.first()
    }

    // MarkerItem
    override val proposalState: DiffItem
        get() = recommendedItem

    /**
     * Receives whether a more-info callback exists, and its clicks are routed to onClick.
     */
    private val detailsItem = CarParkItem(
        assetQuoteProposalAndWalkingDistance.assetSummary,
        assetQuoteProposalAndWalkingDistance.distance,
        showCarParkMoreInfo != null,
        { _, view -> onClick(view) }
    )
    override val assetDetails: CarParkItem
        get() = detailsItem

    private val hasMoreInfo: Boolean = showCarParkMoreInfo != null

    /**
     * Does nothing when showCarParkMoreInfo is null.
     */
    override fun onClick(view: View) {
        showCarParkMoreInfo?.invoke(assetQuoteProposalAndWalkingDistance, view)
    }

    /**
     * Same row whenever the asset id matches, even if its quotes or distance changed;
     * areContentsTheSame then decides whether the row must be rebound.
     */
    override fun areItemsTheSame(other: DiffItem): Boolean =
        other is AssetQuoteProposalsItem &&
                other.assetQuoteProposalAndWalkingDistance.assetSummary.assetId == assetQuoteProposalAndWalkingDistance.assetSummary.assetId

    /**
     * Compares the whole wrapped AssetQuoteProposals with ==, so a change in any of its quotes or
     * its distance counts as new content.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean =
        other is AssetQuoteProposalsItem &&
                other.assetQuoteProposalAndWalkingDistance == assetQuoteProposalAndWalkingDistance

    private fun createProposalItem(quote: QuoteProposal): DiffItem {
        return if (quote.available) {
            QuoteProposalItem(
                quoteProposal = quote,
                includeFees = includeFees,
                priceFormatter = priceFormatter,
                onProposalSelected = this::onProposalSelected
            )
        } else {
            // A quote marked unavailable but carrying no reason is shown as
            // UnavailabilityReason.UNKNOWN.
            UnavailableProposalItem(
                reservationRules = quote.reservationRules,
                durationFormatter = durationFormatter,
                unavailabilityReason = quote.unavailabilityReason ?: UnavailabilityReason.UNKNOWN,
                onUnvailableCarPark = this::onUnvailableCarPark
            )
        }
    }

    private fun createItems(quotes: List<QuoteProposal>): List<DiffItem> {
        return if (quotes.isEmpty()) {
            listOf(AssetSummaryItem(assetQuoteProposalAndWalkingDistance.assetSummary, onShowDirections = onAssetDirections))
        } else {
            quotes.map { createProposalItem(it) }
        }
    }

    /**
     * The proposal row holds only the quote, so the asset summary and walking distance are added
     * here before the choice is passed on.
     */
    private fun onProposalSelected(quote: QuoteProposal, view: View) {
        chooseProposal(assetQuoteProposalAndWalkingDistance.assetSummary, quote, assetQuoteProposalAndWalkingDistance.distance, view)
    }

    private fun onUnvailableCarPark() {
        onUnvailableQuoteClicked()
    }
}
