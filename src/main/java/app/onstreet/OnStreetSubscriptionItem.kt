/*
 * Wraps one subscription as a list row that shows the rate name and turns each zone of the
 * subscription into a zone rate item.
 */
package app.onstreet

import androidx.annotation.LayoutRes
import app.data.factory.OnStreetSubscription
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class OnStreetSubscriptionItem(
    sub: OnStreetSubscription,
    private val onSubscriptionRatesSelected: (OnStreetSubscriptionZoneRate) -> Unit,
    @LayoutRes private val layout: Int = R.layout.view_onstreet_sub_rate_item,
    private val variable: Int = 11
) : DiffItem {

    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable

    val subscriptionName: String = sub.rateName
    /**
     * Every zone item shares the subscription's right rules and the same selection callback, so
     * tapping any zone reports that zone's rate.
     */
    val rateItems = sub.zones
        .map { OnStreetSubscriptionZoneRateItem(it, onRatesSelected = onSubscriptionRatesSelected, rights = sub.rightRules) }
}
