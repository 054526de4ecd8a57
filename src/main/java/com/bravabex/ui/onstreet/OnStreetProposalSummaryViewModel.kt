package com.bravabex.ui.onstreet

import android.content.Context
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import ui.format.DateLabelFormatter
import ui.format.DurationFormatter
import ui.format.PriceFormat
import onstreet.isPositive
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * Price, duration and validity text for one quote proposal; the mode sets the icon and whether it
 * can be selected.
 */
class OnStreetProposalSummaryViewModel(
    private val proposal: QuoteProposal,
    private val onSelect: () -> Unit,
    durationFormatter: DurationFormatter,
    priceFormatter: PriceFormat,
    private val mode: Mode,
    private val userDuration: Duration?
) {

    enum class Mode {
        EDIT, SELECT, DISPLAY
    }

    val priceText = priceFormatter.format(proposal.price)

    /**
     * Shows the duration the user chose if any, otherwise the tariff's default.
     */
    val durationText = durationFormatter.formatDuration(userDuration ?: proposal.tarification.defaultDuration)

    val iconRes = when(mode) {
        Mode.EDIT -> R.drawable.ic_edit
        Mode.SELECT -> R.drawable.arrow_right
        // DISPLAY uses the same icon as EDIT but is not selectable.
        Mode.DISPLAY -> R.drawable.ic_edit
    }

    /**
     * Capped when the user asked for less than the default, or when the tariff has a positive
     * maximum duration. && binds tighter than ||, so the maximum check alone is enough.
     */
    val isDurationCapped = if(userDuration != null){
        userDuration != proposal.tarification.defaultDuration &&
            userDuration < proposal.tarification.defaultDuration ||
            proposal.tarification.maxDuration.isPositive()
    } else {
        proposal.tarification.maxDuration.isPositive()
    }

    val isSelectable = mode != Mode.DISPLAY

    fun select() = onSelect()

    /**
     * Example form: "<date label> <until_separator> <short end date>", both from proposal.end.
     */
    fun formatValidity(context: Context): String {
        val formattedDate = DateLabelFormatter.formatDate(proposal.end, context)
        val additionalDate = context.getString(R.string.until_separator)
        val formattedDateEnd = proposal.end.format(SHORT_FORMATTER)

        return "$formattedDate $additionalDate $formattedDateEnd"
    }

    companion object {
        private val SHORT_FORMATTER = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }


}
