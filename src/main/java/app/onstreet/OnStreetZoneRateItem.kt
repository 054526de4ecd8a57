/*
 * Presents a purchasable zone rate as a list row with its title, expiry text and rights summary,
 * and hands the rate to the purchase callback on tap.
 */
package app.onstreet

import androidx.annotation.LayoutRes
import app.util.zonedDateTime
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class OnStreetZoneRateItem(
    private val rate: OnStreetZoneRate,
    private val onRatePurchase: (OnStreetZoneRate) -> Unit,
    @LayoutRes private val layout: Int = R.layout.view_rate_item,
    private val variable: Int = 11
) : DiffItem {

    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable

    private val startTime = rate.rightRules.validUntil.zonedDateTime
    val startTimeText = startTime?.let { DATE_TIME_FORMAT.format(it) }
    val rateTitle: String = rate.name
    val rightsSummary = rate.rightRules.subLocation.joinToString()
    /**
     * hasRights is derived from the joined text, so a non-empty list counts unless it is a single
     * empty entry, which joins to an empty string.
     */
    val hasRights = rightsSummary.isNotEmpty()

    fun onPurchaseClick() {
        onRatePurchase(rate)
    }

    companion object {
        private val DATE_TIME_FORMAT = DateTimeFormatter.ofLocalizedDateTime(
            FormatStyle.MEDIUM,
            FormatStyle.SHORT
        )
    }
}
