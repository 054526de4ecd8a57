/*
 * Presents one zone rate of a subscription as a list row. It derives the display name, expiry text
 * and rights summary from optional right rules, and passes the rate to a callback on tap.
 */
package app.onstreet

import androidx.annotation.LayoutRes
import app.util.zonedDateTime
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.RightRules
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class OnStreetSubscriptionZoneRateItem(
    private val zoneRate: OnStreetSubscriptionZoneRate,
    private val name: String? = null,
    private val onRatesSelected: (OnStreetSubscriptionZoneRate) -> Unit,
    private val rights: RightRules?,
    @LayoutRes private val layout: Int = R.layout.view_onstreet_sub_rate_zone_item,
    private val variable: Int = 11
) : DiffItem {
    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable

    /**
     * An explicit name overrides the rate's own name.
     */
    private val zoneName = name ?: zoneRate.name
    private val time = rights?.validUntil.zonedDateTime
    val expiryText = time?.let { DATE_TIME_FORMAT.format(it) }
    private val subLocation = rights?.subLocation
    /**
     * Rights count only when a sub-location list exists and has at least one entry. rightsSummary
     * joins the entries with ", " and is null when the rules or their sub-locations are null.
     */
    val hasRights = !subLocation.isNullOrEmpty()
    val rightsSummary = subLocation?.joinToString()

    fun onRatesClick() {
        onRatesSelected(zoneRate)
    }

    /**
     * Returns the name of the zone.
     */
    fun getZoneName(): String = zoneName

    companion object {
        private val DATE_TIME_FORMAT = DateTimeFormatter.ofLocalizedDateTime(
            FormatStyle.MEDIUM,
            FormatStyle.SHORT
        )
    }
}
