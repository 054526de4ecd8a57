/*
 * Shows one subscription's details to data-bound views and hands user actions to a Navigator. When
 * the lifecycle owner reaches ON_CREATE, onCreate binds the subscription given at construction, or
 * fetches it by id through reload if there was none. bindSubscription copies each displayed value
 * into observable fields and sets loaded last. reload and the MAS gate lookup run on the io
 * scheduler, deliver on the ui scheduler, and are added to the base class disposables. The open
 * methods return without effect while subscription is null, and a navigation call is skipped while
 * navigator is unset.
 */
package com.bravabex.ui.account.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseViewModel
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import ui.format.DateFormatters
import ui.format.PeriodDisplay
import ui.format.PriceFormat
import app.gate.GateSpecLookup
import logging.Logger
import ui.payment.ActivePaymentItem
import schedulers.SchedulerProvider
import subscription.ui.ToggleModel
import subscription.SubscriptionByIdUseCase
import app.order.details.VehicleCardItem
import io.reactivex.rxjava3.kotlin.plusAssign

class SubscriptionDetailsViewModel(
    private val subscriptionId: String,
    initialSubscription: Subscription?,
    private val periodFormatter: PeriodDisplay,
    private val priceFormatter: PriceFormat,
    private val getById: SubscriptionByIdUseCase,
    private val getMasSpecs: GateSpecLookup
) : BaseViewModel(), LifecycleEventObserver {

    /**
     * Set from outside; while it is null, every navigation request is dropped.
     */
    var navigator: Navigator? = null

    /**
     * Starts as initialSubscription and is replaced by each successful reload before that result
     * is bound, so the action methods use the latest fetched value.
     */
    private var subscription: Subscription? = initialSubscription
    /**
     * loading follows reload only; gatesLoading below follows the MAS gate lookup, so the two can
     * be shown separately.
     */
    val loading = ObservableBoolean(false)
    val gatesLoading = ObservableBoolean(false)
    /**
     * Set to true at the end of bindSubscription and never cleared in this class.
     */
    val loaded = ObservableBoolean(false)

    val title = ObservableField<String>()
    val planName = ObservableField<String>()
    val customerName = ObservableField<String>()
    val endDate = ObservableField<String>()
    val periodLabel = ObservableField<CharSequence>()
    val basePriceLabel = ObservableField<CharSequence>()
    val nextPriceLabel = ObservableField<CharSequence>()
    val cancelDateLabel = ObservableField<String?>()
    val hasCancelDate = ObservableBoolean(false)
    val priceText = ObservableField<CharSequence>()

    val planInfo = ObservableField<VehicleCardItem>()
    val nextBillingDate = ObservableField<String>()
    val autoRenew = ObservableBoolean()
    val cancellable = ObservableBoolean()
    val nextPeriodDate = ObservableField<String>()
    val paymentCard = ObservableField<ActivePaymentItem>()
    val errorState = ObservableField<InfoActionItem?>()
    val canOpenGates = ObservableBoolean(false)
    val errorDialog = ObservableField<TextArgsItem?>()
    val changeable = ObservableBoolean(false)

    val summary = ObservableField<ToggleModel?>()

    private fun bindSubscription(subscription: Subscription) {
        title.set(subscription.asset.summary.assetName)
        planName.set(subscription.asset.summary.location.name)
        customerName.set(subscription.rateName)
        // endDate is filled from the subscription's start date.
        endDate.set(subscription.start.format(DateFormatters.DAY_MONTH_YEAR))

        // Both values come from terminationDate; the label is null when there is no termination
        // date.
        hasCancelDate.set(subscription.terminationDate != null)
        cancelDateLabel.set(subscription.terminationDate?.format(DateFormatters.DAY_MONTH_YEAR))

        periodLabel.set(periodFormatter.formatPeriod(subscription.commitment.subsequent))
        basePriceLabel.set(DateFormatters.DAY_MONTH_YEAR.format(subscription.commitment.committedSince))
        nextPriceLabel.set(DateFormatters.DAY_MONTH_YEAR.format(subscription.commitment.committedUntil))

        priceText.set(priceFormatter.formatRecurring(subscription.recurringPrice))
        planInfo.set(
            VehicleCardItem(
                vehicle = subscription.vehicle,
                vehicleType = subscription.vehicleType,
                onChange = if (subscription.isActiveForSupportedVehicle) {
                    ::requestChangeLicensePlate
                } else {
                    null
                }
            )
        )
        nextBillingDate.set(subscription.commitment.committedUntil.format(DateFormatters.DAY_MONTH_YEAR))
        autoRenew.set(subscription.isAutoRenew)
        // Cancellation is offered only for an active subscription that has no termination date
        // yet.
        cancellable.set(subscription.isActive && subscription.terminationDate == null)

        // Shows the day before committedUntil, so a commitment ending on the 1st of a month shows
        // the last day of the previous month.
        nextPeriodDate.set(
            subscription.commitment.committedUntil
                .minusDays(1)
                .format(DateFormatters.DAY_MONTH_YEAR)
        )
        // paymentCard is null when there is no active payment; the card's action calls swapCard.
        paymentCard.set(subscription.activePayment?.let { ActivePaymentItem(it, ::swapCard) })
        // True only if at least one access mode opens from the app and the subscription is active;
        // onOpenGates uses the first such mode.
        canOpenGates.set(subscription.asset.summary.accessModes.any { it.isOpenedFromApp } && subscription.isActive)
        summary.set(ToggleModel(subscription))
        changeable.set(subscription.isActive)
        loaded.set(true)
    }

    /**
     * The retry action calls reload, which clears this error state when it subscribes.
     */
    private fun showError(e: Throwable) {
        errorState.set(
            InfoActionItem(
                titleRes = ErrorMapper.titleRes(e),
                imageRes = ErrorMapper.imageRes(e),
                actions = listOf(ActionViewModel(R.string.common_retry, ::reload))
            )
        )
    }

    /**
     * Binds the subscription given at construction without a fetch; the network is used only when
     * none was given.
     */
    private fun onCreate() {
        if (subscription != null) {
            bindSubscription(subscription!!)
        } else {
            reload()
        }
    }

    fun openPlanChange() {
        navigator?.openPlanChange(subscription ?: return)
    }

    fun openPaymentMethod() {
        navigator?.changePaymentMethod(subscription ?: return)
    }

    fun openInvoices() {
        navigator?.openInvoices(subscription ?: return)
    }

    fun onOpenGates() {
        val subscription = this.subscription ?: return
        // Only the first app-openable access mode is used; with none, nothing happens.
        val control = subscription.asset.summary.accessModes.firstOrNull { it.isOpenedFromApp } ?: return
        when (control) {
            AccessControl.CONNECT -> navigator?.openConnectGates(
                OpenConnectGateSpec(
                    assetId = subscription.asset.summary.assetId,
                    subscriptionId = subscription.id
                )
            )
            // For MAS, gate specs are fetched first and the navigator is called with them on
            // success; gatesLoading is true while the request runs, and a failure is logged and
            // then shown as an error dialog.
            AccessControl.MAS -> disposables.plusAssign(getMasSpecs
                    .getForSubscription(subscription.id, subscription.vehicle.plateNumber, subscription.asset.summary.assetId)
                    .subscribeOn(SchedulerProvider.io)
                    .observeOn(SchedulerProvider.ui)
                    .doOnSubscribe { gatesLoading.set(true) }
                    .doFinally { gatesLoading.set(false) }
                    .doOnError { Logger.error(it) }
                    .subscribe(
                        { navigator?.openMasGates(subscription, it) },
                        { errorDialog.set(TextArgsItem(textRes = ErrorMapper.titleRes(it))) }
                    )
            )
            else -> Logger.warn("Cannot open gates with this kind of access mode : <$control>")
        }
    }

    /**
     * Every other lifecycle event is ignored, so binding or loading starts only on ON_CREATE.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate()
        }
    }

    fun openHelp() {
        navigator?.openHelp(subscription ?: return)
    }

    fun openOrderHistory() {
        navigator?.openOrderHistory(subscription ?: return)
    }

    fun openCancellation() {
        navigator?.openCancellation(subscription ?: return)
    }

    fun openAssetDetails() {
        navigator?.openAsset(subscription?.asset ?: return)
    }

    private fun requestChangeLicensePlate() {
        navigator?.requestChangeLicensePlate(subscription ?: return)
    }

    private fun swapCard() {
        navigator?.swapCard(subscription ?: return)
    }

    /**
     * Each call starts a new request; earlier requests are not cancelled. On subscribe it clears
     * any error and sets loading, and doFinally clears loading after either success or failure.
     */
    fun reload() {
        disposables.plusAssign(getById
                .fetchById(subscriptionId)
                .subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.ui)
                .doOnSubscribe {
                    errorState.set(null)
                    loading.set(true)
                }
                .doFinally { loading.set(false) }
                .doOnSuccess { this.subscription = it }
                .doOnError { Logger.error(it) }
                .subscribe(
                    { bindSubscription(it) },
                    { showError(it) }
                )
        )
    }

    /**
     * Callbacks the host supplies to carry out navigation; each call receives the current
     * subscription or data derived from it.
     */
    interface Navigator {
        fun openInvoices(subscription: Subscription)
        fun openConnectGates(spec: OpenConnectGateSpec)
        fun openMasGates(subscription: Subscription, spec: OpenMasGateSpec)
        fun openCancellation(subscription: Subscription)
        fun changePaymentMethod(subscription: Subscription)
        fun openAsset(asset: OrderAsset)
        fun openPlanChange(subscription: Subscription)
        fun openHelp(subscription: Subscription)
        fun openOrderHistory(subscription: Subscription)
        fun requestChangeLicensePlate(subscription: Subscription)
        fun swapCard(subscription: Subscription)
    }
}
