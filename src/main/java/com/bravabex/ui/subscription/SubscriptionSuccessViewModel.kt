/*
 * Builds the success screen's fixed texts and sub-models from the order and the user's address,
 * all at construction; nothing changes afterwards. The three click handlers only forward to the
 * listener, which the screen sets and can clear. With no listener, a click does nothing.
 */
package com.bravabex.ui.subscription

import app.ui.base.BaseViewModel
import app.util.AddressFormatter
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import subscription2.PriceSchedule
import ui.carpark.access.AccessControlsViewModel
import ui.format.PriceFormat

/**
 * Success screen of a subscription purchase: the subscription bought, for which car park and
 * billing address, its payment schedule and the ways into the car park.
 */
class SubscriptionSuccessViewModel(
    order: SubscriptionOrder,
    userAddress: UserPostalAddress?,
    priceFormatter: PriceFormat,
    resourceProvider: ResourceProvider,
    addressFormatter: AddressFormatter
) : BaseViewModel() {

    interface Listener {
        fun onOrdersRequested()
        fun onAccessRequested()
        fun onReferralRequested()
    }

    var listener: Listener? = null

    /**
     * Only the first asset of the order is used, for the car park name and its access modes. An
     * order with no assets throws here, at construction.
     */
    private val asset = order.assets.first().summary

    val title: String = order.subscriptionName
    /**
     * The car park's name is put into the success message.
     */
    val message: String = resourceProvider.getString(R.string.subscription_success, asset.assetName)
    /** The billing address, as postal code and city. */
    val subtitle: String? = userAddress?.let {
        addressFormatter.formatPostalAndCity(it.postalCode, it.city, false, false, null).toString()
    }
    /**
     * The value is 0 when there is no address, so no icon resource goes with a null subtitle.
     */
    val subtitleIcon: Int = if (userAddress != null) R.drawable.ic_location_suggestion else 0
    /**
     * The schedule gets the first price, the start, the commitment period and the recurring price,
     * and formats amounts with the same price formatter.
     */
    val paymentSchedule = PriceSchedule(
        order.price,
        order.start,
        order.subscriptionDetails.committedSince,
        order.subscriptionDetails.committedUntil,
        order.subscriptionDetails.recurringPrice,
        priceFormatter
    )
    val accessModes = AccessControlsViewModel(asset.accessModes)

    fun onPrimaryButtonClick() {
        listener?.onOrdersRequested()
    }

    fun onLinkClick() {
        listener?.onAccessRequested()
    }

    fun onThirdButtonClick() {
        listener?.onReferralRequested()
    }
}
