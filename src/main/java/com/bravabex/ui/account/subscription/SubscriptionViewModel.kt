/*
 * Exposes a subscription's product name, location name and up to two access options as values a
 * view can bind to, and turns clicks into Navigator calls. Every exposed value is computed once at
 * construction from the given subscription and never updated. The navigator is attached later
 * through setNavigator, and clicks made while it is null do nothing.
 */
package com.bravabex.ui.account.subscription

import androidx.lifecycle.ViewModel
import app.asset.splitAccessControls
import app.asset.AccessOption
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.subscription.Subscription
import logging.Logger
import ui.carpark.access.iconRes
import ui.carpark.access.titleRes

class SubscriptionViewModel(private val subscription: Subscription) : ViewModel() {

    interface Navigator {
        fun openCarDetails(car: Car)
        fun openAssetDetails(asset: AssetSummary)
        fun openPinAccess(car: Car)
        fun openQrAccess(car: Car)
    }

    /**
     * This is null until setNavigator is called, and passing null detaches it again. The safe
     * calls below make clicks no-ops in that state.
     */
    private var navigator: Navigator? = null

    // Product
    val productName = subscription.asset.summary.assetName
    val productCategory = subscription.asset.summary.location.name

    /**
     * Both halves of the split result carry an access value that may be null. The has-flags, icons
     * and labels below derive from those values.
     */
    private val accessModes = subscription.asset.summary.accessModes.splitAccessControls()
    private val primaryAccess = accessModes.first.access
    private val secondaryAccess = accessModes.second.access

    // Contact
    // This version's order asset carries no contact number.
    val contactNumber: String? = null
    val hasContact = (contactNumber != null)

    // Primary access
    val hasPrimaryAccess = (primaryAccess != null)
    /**
     * This is null whenever there is no primary access, matching hasPrimaryAccess being false.
     */
    val primaryAccessIcon = primaryAccess?.iconRes
    val primaryAccessLabel = primaryAccess?.titleRes

    // Secondary access
    val hasSecondaryAccess = (secondaryAccess != null)
    val secondaryAccessIcon = secondaryAccess?.iconRes
    val secondaryAccessLabel = secondaryAccess?.titleRes

    // Actions
    fun onDetailsClick() {
        navigator?.openAssetDetails(subscription.asset.summary)
    }

    fun onAccessClick() {

        // A pin-code option as secondary access leads to the car details instead of an access screen.
        if (accessModes.second == AccessOption.PinCodeOption) {
            navigator?.openCarDetails(subscription.vehicle)
            return
        }

        // The QR and PIN_CODE branches each pass the subscription's vehicle to their access
        // screen.
        when (secondaryAccess) {
            AccessControl.QR ->
                navigator?.openQrAccess(subscription.vehicle)

            AccessControl.PIN_CODE ->
                navigator?.openPinAccess(subscription.vehicle)

            else ->
                Logger.log("Did not know what to do with access mode <$secondaryAccess>")
        }
    }

    /**
     * Replacing the navigator directs all later clicks to the new one.
     */
    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }
}
