/*
 * A view model that lets the user pick a vehicle-and-right pairing and then act on it. It follows
 * the lifecycle: ON_CREATE subscribes to selection changes, which set the status flags, resource
 * ids and expiry text. Each ON_RESUME reloads the vehicles on the io scheduler and publishes
 * spinner items on the main one. User actions reach the screen only through the Listener given to
 * setListener. The premium calculator is built once, from the constructor arguments.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseViewModel
import observables.toObservable
import binding.map
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.util.databinding.SpinnerItem
import format.DateFormats
import format.PriceFormatter
import io.reactivex.rxjava3.kotlin.plusAssign
import org.threeten.bp.ZoneId
import pricing.PremiumCalculator
import pricing.badgeRes
import pricing.descriptionRes
import pricing.titleRes
import schedulers.SchedulerProvider as Schedulers
import vehicles.VehicleSource

class SubscriptionVehicleRightViewModel(
    getVehicles: VehicleSource,
    right: RequestedVehicleRight,
    quoteProposal: QuoteProposal,
    assetSummary: AssetSummary,
    priceFormatter: PriceFormatter,
    analytics: Analytics
) : BaseViewModel(), LifecycleEventObserver {

    private val vehicleSource: VehicleSource = getVehicles
    private val right: RequestedVehicleRight = right

    val vehicleItems = ObservableField<List<VehicleAndRightSpinnerItem>>()
    /** Selected vehicle + right pairing in the spinner */
    val selectedItem = ObservableField<SpinnerItem>()
    /** Address of the user */
    val address = ObservableField<UserPostalAddress>()
    val refreshing = ObservableBoolean(false)
    val loadingVehicles = ObservableBoolean(false)
    val rightInactive = ObservableBoolean(false)
    val rightActive = ObservableBoolean(false)
    val statusTitleRes = ObservableInt(0)
    val statusDescriptionRes = ObservableInt(0)
    val statusBadgeRes = ObservableInt(0)
    val expiryText = ObservableField("")
    /**
     * Derived from expiryText, so it always holds a single-element array with the current expiry
     * string.
     */
    val expiryLines = expiryText.map { arrayOf(it) }
    val premiumCalculator: PremiumCalculator

    interface Listener {
        fun showAddressRequired()
        fun openRight(vehicleRight: VehicleAndRight)
        fun submitRightRequest(car: Car, address: UserPostalAddress)
        fun close()
        fun onError(error: Throwable)
    }

    private var listener: Listener? = null

    init {
        premiumCalculator = PremiumCalculator(quoteProposal, assetSummary, priceFormatter, analytics)
    }

    /**
     * ON_CREATE runs initialize once, and every ON_RESUME triggers a fresh vehicle load.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> initialize()
            Lifecycle.Event.ON_RESUME -> reloadVehicles()
            else -> {}
        }
    }

    fun initialize() {
        disposables += selectedItem.toObservable()
            .subscribe { spinnerItem ->
                /* Only if it's actually a pairing, not just a spinner item */
                val pairing = spinnerItem as? VehicleAndRightSpinnerItem
                // A non-pairing selection, or a pairing with a null right, makes both comparisons
                // false, so both flags end up false rather than opposite.
                rightInactive.set(pairing?.right?.isActive() == false)
                rightActive.set(pairing?.right?.isActive() == true)
                // status is read without a safe call, so the titleRes, descriptionRes and badgeRes
                // extensions receive a nullable value whenever nothing is selected.
                statusTitleRes.set(pairing?.right?.status.titleRes())
                statusDescriptionRes.set(pairing?.right?.status.descriptionRes())
                statusBadgeRes.set(pairing?.right?.status.badgeRes())
                val expiry = pairing?.right?.expiresAt
                    ?.atZone(ZoneId.systemDefault())
                    ?.format(DateFormats.shortFormatter())
                // A missing right or a missing expiresAt both clear the text to an empty string.
                expiryText.set(expiry.orEmpty())
            }
    }

    private fun onError(error: Throwable) {
        listener?.onError(error)
    }

    private fun onVehicles(vehicles: List<VehicleAndRight>) {
        // Each loaded pairing is wrapped one-to-one, so an empty result leaves the spinner with no
        // items.
        vehicleItems.set(vehicles.map(::VehicleAndRightSpinnerItem))
    }

    fun reloadVehicles() {
        // loadingVehicles is cleared in both the success and the error branch, while doFinally
        // clears refreshing on success, on error and on disposal.
        disposables += vehicleSource.load(right.id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.main())
            .doOnSubscribe {
                refreshing.set(true)
                loadingVehicles.set(true)
            }
            .doOnSuccess {
                loadingVehicles.set(false)
            }
            .doOnError {
                loadingVehicles.set(false)
                timber.log.Timber.e(it)
            }
            .doFinally {
                refreshing.set(false)
            }
            .subscribe(::onVehicles, ::onError)
    }

    fun onContinueClicked() {
        val userAddress = address.get()
        // A missing address always wins: no request is submitted, even when a valid pairing is
        // selected.
        if (userAddress == null) {
            listener?.showAddressRequired()
            return
        }

        (selectedItem.get() as? VehicleAndRightSpinnerItem)
            ?.right
            ?.car
            ?.let { car ->
                listener?.submitRightRequest(car, userAddress)
            }
    }

    /**
     * Only opens a right when the current selection is a pairing with a non-null right.
     */
    fun onRightSelected() {
        (selectedItem.get() as? VehicleAndRightSpinnerItem)
            ?.right
            ?.let { listener?.openRight(it) }
    }

    fun onDismissClicked() {
        listener?.close()
    }

    /**
     * Passing null detaches the screen, after which every listener callback, errors included, is
     * skipped.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
