/*
 * Backs a purchase screen where the user picks one of their vehicles with its right, and an
 * address, before continuing. The view model observes a lifecycle. ON_CREATE starts watching the
 * selected spinner item, and ON_RESUME reloads the vehicles for the requested right. Each
 * selection change recomputes the active and inactive flags, the status label, the count and the
 * formatted date that the layout binds to. Clicks are forwarded to a Navigator supplied through
 * setNavigator, so with no navigator set they do nothing. Rx subscriptions are collected in the
 * disposables inherited from BaseViewModel.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import binding.map
import binding.toObservable
import app.car.RightVehiclesSource
import app.right.ui.RightStatusPresentation
import app.ui.inject.QuoteDisplayModel
import com.bravabex.analytics.Analytics
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.util.databinding.SpinnerItem
import logging.Logger
import org.threeten.bp.ZoneId
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import subscription2.SubscriptionQuoteViewModel
import subscription2.getRightStatusDescriptionRes
import ui.carpark.CarParkItem
import ui.format.DateFormatters
import ui.format.PriceFormat
import app.ui.base.BaseViewModel

class InPurchaseVehicleRightAndAddressViewModel(
    private val getVehiclesUseCase: RightVehiclesSource,
    private val requestedVehicleRight: RequestedVehicleRight,
    quoteProposal: QuoteProposal,
    assetSummary: AssetSummary,
    priceFormatter: PriceFormat,
    analytics: Analytics,
    private val phoneConfigManager: SharedPrefsConfigPhoneManager,
    abTestingCoordinator: ABTestingCoordinator
) : BaseViewModel(), LifecycleEventObserver {

    private val feesInQuoteEnabled = abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.FEES_IN_QUOTE)

    // view model data
    val vehicleItems = ObservableField<List<VehicleAndRightSpinnerItem>>()
    val selectedSpinnerItem = ObservableField<SpinnerItem>()
    val postalAddress = ObservableField<UserPostalAddress>()
    // view model interaction
    val loading = ObservableBoolean(false)
    // Computed states
    val vehiclesLoaded = ObservableBoolean(false)
    val rightNotActive = ObservableBoolean(false)
    val rightActive = ObservableBoolean(false)
    // RightInfo

    val rightSummary = ObservableField<RightStatusPresentation>()
    val rightStatusLabel = ObservableInt(0)
    val vehicleRightCount = ObservableInt(0)
    val startDateText = ObservableField<String>("")
    /**
     * Derived from startDateText through map, wrapping each text in a one-element array.
     */
    val startDateArgs = startDateText.map { arrayOf(it) }

    /**
     * Only built when the quote carries a subscription, so bindings must handle a null breakdown.
     */
    val feeBreakdown: SubscriptionQuoteViewModel? = if (quoteProposal.subscription != null) {
        SubscriptionQuoteViewModel(
            quoteProposal,
            assetSummary,
            priceFormatter,
            analytics
        )
    } else {
        null
    }
    val assetSummaryState = CarParkItem(assetSummary, null, false)
    val quotePriceDisplay = QuoteDisplayModel(quoteProposal, priceFormatter)

    private var navigator: Navigator? = null

    /**
     * Replaces the list and keeps the old selection if it still exists. Example: previous [A, B],
     * new [B, C] and B selected gives an intersection of {B}, so B stays selected. If A was
     * selected, the selection falls back to the first common item, B. With no overlap, or on the
     * first load when previousItems is null, the selection is left unchanged.
     */
    private fun updateVehicles(vehicles: List<VehicleAndRight>) {
        val previousItems = vehicleItems.get()
        val newItems = vehicles.map { VehicleAndRightSpinnerItem(it) }
        vehicleItems.set(newItems)
        // if previous item is part of new list keep it
        val set = newItems.intersect((previousItems ?: emptyList()).toSet())
        if (set.isNotEmpty()) {
            selectedSpinnerItem.set(set.firstOrNull { it == selectedSpinnerItem.get() } ?: set.firstOrNull())
        }
    }

    /**
     * Fetches on the io scheduler and updates observables on the main thread. loading stays true
     * from subscribe until success or error. vehiclesLoaded turns true only on success. Errors are
     * logged and then passed to handleError.
     */
    fun reloadVehicles() {
        disposables += getVehiclesUseCase
            .vehiclesForRight(requestedVehicleRight.id)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                loading.set(true)
                vehiclesLoaded.set(false)
            }
            .doOnSuccess { vehiclesLoaded.set(true) }
            .doOnError {
                vehiclesLoaded.set(false)
                Logger.logError(it)
            }
            .doFinally { loading.set(false) }
            .subscribe(::updateVehicles, ::handleError)
    }

    /**
     * Only ON_CREATE and ON_RESUME are acted on, so vehicles are refetched every time the owner
     * resumes.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> initializeSelection()
            Lifecycle.Event.ON_RESUME -> reloadVehicles()
            else -> {
            }
        }
    }

    /**
     * Must run before selections matter, because the derived fields are only updated inside this
     * subscription.
     */
    fun initializeSelection() {
        disposables += selectedSpinnerItem.toObservable().subscribe {
            val vehicleItem = it as? VehicleAndRightSpinnerItem
            val right = vehicleItem?.vehicleAndRight
            // A selection that is not a VehicleAndRightSpinnerItem counts as no selection, so both
            // flags become false.
            rightNotActive.set(vehicleItem != null && right != null && !right.isValid)
            rightActive.set(vehicleItem != null && right != null && right.isValid)
            val newRightInfo = right?.run { RightStatusPresentation(rightStatus, expiration) }
            // Only set when a right exists, so clearing the selection leaves the previous summary
            // in place.
            newRightInfo?.run { rightSummary.set(this) }
            rightStatusLabel.set(getRightStatusDescriptionRes(vehicleItem?.vehicleAndRight?.rightStatus))
            // 0 when no right is selected
            vehicleRightCount.set(newRightInfo?.actionText ?: 0)
            // Expiration is formatted in the device's default time zone, and the text is empty
            // when there is no expiration.
            startDateText.set(
                vehicleItem?.vehicleAndRight?.expiration
                    ?.atZone(ZoneId.systemDefault())
                    ?.format(DateFormatters.DATE_WITH_SLASHES) ?: ""
            )
        }
    }

    fun onContinueClicked() {
        // Without an address, the user is sent to address entry and nothing else happens. The
        // elvis to Unit covers a missing navigator.
        val address = postalAddress.get() ?: return navigator?.openAddressEntry() ?: Unit
        ((selectedSpinnerItem.get() as? VehicleAndRightSpinnerItem)?.vehicleAndRight?.vehicle)?.also { vehicle ->
            if (!phoneConfigManager.hasUserGivenContactPreferences()) {
                // Contact preferences are asked for first and only when not yet given. Otherwise
                // the flow goes straight to confirmation. Both steps require a selected vehicle.
                navigator?.openContactPreferences(vehicle, address)
            } else {
                navigator?.openPurchaseConfirmation(vehicle, address)
            }
        }
    }

    fun onVehicleDetailsClicked() =
        (selectedSpinnerItem.get() as? VehicleAndRightSpinnerItem)?.run {
            // Does nothing when the selection is not a VehicleAndRightSpinnerItem.
            navigator?.openVehicleRightDetails(vehicleAndRight)
        } ?: Unit

    private fun handleError(e: Throwable) = navigator?.onError(e) ?: Unit

    fun openAddressSearchClicked() {
        navigator?.openAddressSearch()
    }

    /**
     * Pass null to detach the navigator, after which navigation calls become no-ops.
     */
    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {

        fun onError(throwable: Throwable)
        fun openVehicleRightDetails(vehicleRight: VehicleAndRight?)
        fun openAddressEntry()
        fun openContactPreferences(vehicle: Car, address: UserPostalAddress)
        fun openAddressSearch()
        fun openPurchaseConfirmation(vehicle: Car, address: UserPostalAddress)
    }
}
