/*
 * Holds the state of the subscription configuration form and decides where the user goes next. The
 * layout reads and writes the observable fields for vehicle, postal address, delivery address and
 * the same-address toggle. submitConfiguration validates those fields and writes a string resource
 * ID into each matching error field. If nothing fails, it asks the attached NavigationListener to
 * open either the contact preferences step or the confirmation step, depending on a flag kept in
 * shared preferences. As a lifecycle observer, it reports every same-address toggle to analytics.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.domain.account.car.Bike
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import rx.DisposableUtils
import ui.format.PriceFormat
import binding.toBooleanObservable
import app.factory.isNotBikeSubscription
import subscription2.SubscriptionQuoteViewModel
import app.ui.base.BaseViewModel

/**
 * ViewModel for SubscriptionConfigurationDetailsFragment, supports the form for entering vehicle details, address details and
 * the delivery address.
 */
class SubscriptionConfigureDetailsViewModel constructor(
    private val assetSummary: AssetSummary,
    private val quote: QuoteProposal,
    priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val sharedPrefsConfigPhoneManager: SharedPrefsConfigPhoneManager
) : BaseViewModel(), LifecycleEventObserver {


    interface NavigationListener {
        fun navigateToContactPreferences(
            assetSummary: AssetSummary,
            quote: QuoteProposal,
            vehicle: Vehicle,
            postalAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress?
        )


        fun navigateToConfirmation(
            assetSummary: AssetSummary,
            quote: QuoteProposal,
            vehicle: Vehicle,
            postalAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress?
        )
    }

    /**
     * Stays null until the fragment resumes and is null again after it pauses; with no listener, a
     * valid submit has no effect.
     */
    private var listener: NavigationListener? = null

    /**
     * A delivery address is only asked for when the asset can be opened by badge, since then
     * something has to be delivered.
     */
    val requiresDeliveryAddress = assetSummary.accessModes.contains(AccessControl.BADGE)
    val deliveryAddress = ObservableField<UserPostalAddress>()
    /**
     * Each error field holds either 0, meaning no error, or a string resource ID for the message
     * the layout shows.
     */
    val deliveryAddressError = ObservableInt()
    val useSameAddress = ObservableBoolean(true)

    val isEligible = quote.type.isNotBikeSubscription()
    val isBikeSubscription = quote.type == ProductType.BIKE_SUBSCRIPTION
    val selectedCar = ObservableField<Car>()
    val postalAddress = ObservableField<UserPostalAddress>()
    val vehicleError = ObservableInt()
    val addressError = ObservableInt()
    val pricing = SubscriptionQuoteViewModel(quote, assetSummary, priceFormatter, analytics)

    /**
     * Every submit starts by clearing all three errors, so only the problems in the current input
     * are shown.
     */
    fun submitConfiguration() {
        addressError.set(0)
        vehicleError.set(0)
        deliveryAddressError.set(0)

        // get info needed
        val vehicle = when (quote.type) {
            // Bike subscriptions always use the Bike object, so a selected car is only needed for
            // other product types.
            ProductType.BIKE_SUBSCRIPTION -> Bike
            else -> selectedCar.get()
        }

        val deliveryAddress: UserPostalAddress? = if (requiresDeliveryAddress) this.deliveryAddress.get() else null
        // For example, with a badge asset and the toggle on, the delivery address also serves as
        // the postal address. With the toggle off, or with no badge access, the separately entered
        // postal address is used.
        val address: UserPostalAddress? = when {
            useSameAddress.get() && requiresDeliveryAddress -> this.deliveryAddress.get()
            else -> this.postalAddress.get()
        }

        var hasError = false

        // do some validation
        if (vehicle == null) {
            vehicleError.set(R.string.subscription_error_missing_vehicle)
            hasError = true
        }

        if (address == null) {
            addressError.set(R.string.purchase_fill_address_error)
            hasError = true
        } else if (!address.isValid()) {
            addressError.set(R.string.error_invalid_address)
            hasError = true
        }

        // This returns before hasError is checked, so vehicle and address errors set above still
        // show alongside the delivery address error.
        if (requiresDeliveryAddress && deliveryAddress == null) {
            deliveryAddressError.set(R.string.purchase_fill_delivery_address_error)
            return
        }

        if (hasError) {
            return
        }

        // vehicle and address cannot be null here because each null case sets hasError and returns
        // above.
        if (!sharedPrefsConfigPhoneManager.hasUserGivenContactPreferences()) {
            listener?.navigateToContactPreferences(assetSummary, quote, vehicle!!, address!!, deliveryAddress)
        } else {
            listener?.navigateToConfirmation(assetSummary, quote, vehicle!!, address!!, deliveryAddress)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Added to the base class's composite disposable, so this subscription is kept
                // with that disposable and not in a field of its own.
                DisposableUtils.add(compositeDisposable(), useSameAddress
                    .toBooleanObservable()
                    .subscribe {
                        analytics.trackEvent(
                            Analytics.SegmentEvents.USE_SAME_ADDRESS_TOGGLE_CHANGE,
                            EventProperties.sameAddressProperties(it)
                        )
                    }
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * These setters reset one error at a time, leaving the other error messages in place.
     */
    fun clearAddressError() {
        addressError.set(0)
    }

    fun clearVehicleError() {
        vehicleError.set(0)
    }

    fun clearDeliveryAddressError() {
        deliveryAddressError.set(0)
    }

    fun setListener(listener: NavigationListener?) {
        this.listener = listener
    }
}
