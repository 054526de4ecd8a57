package app.onstreet

import android.content.Context
import androidx.core.text.HtmlCompat
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.DurationFormatter
import ui.format.PriceFormat

/**
 * List row for one quote proposal; binds to the default proposal layout and passes the proposal
 * back through the callback when selected.
 */
class OnStreetProposalItem(
    private val proposal: QuoteProposal,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val onProposalSelected: (QuoteProposal) -> Unit,
    override val dropDownLayoutRes: Int = R.layout.view_onstreet_default_proposal,
    // data-binding variable id
    override val dropDownBRId: Int = 11
) : DiffItem {

    fun formatSummary(context: Context): CharSequence {
        // A zero tarification duration falls back to the default duration, so the summary never
        // shows a zero length.
        val duration = if (!proposal.tarification.duration.isZero) {
            proposal.tarification.duration
        } else proposal.tarification.defaultDuration
        val formattedPrice = priceFormatter.format(proposal.price)
        val message = context.getString(
            R.string.default_quote_format, durationFormatter.formatDuration(duration), formattedPrice)
        // The string resource carries HTML markup, so it is parsed into styled text instead of
        // shown raw.
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    fun select() {
        onProposalSelected(proposal)
    }
}
