/*
 * Drives the billing-choice screen. It holds the UI state in BillingStateHolder, owns the screen's
 * BillingFlow and a count LiveData, and turns user choices into calls on the attached BillingView.
 * When NEO_PRO_ENTRY_IN_ACCOUNT is enabled, ON_CREATE loads the NeoPro configuration and maps it
 * to a loading, choose, create or error state whose callbacks lead back here. Each BillingView
 * call is skipped while no view is attached.
 */
package com.bravabex.ui.handsfree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.distinctUntilChanged
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.handsfree.neo.HandsFreeRules
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import app.ui.base.BaseViewModel
import neopro.ObserveNeoProUseCase
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Optional
import handsfree.BillingFlow
import handsfree.BillingStateHolder
import pricing.PriceFormatter

class HandsFreeChooseBillingViewModel(
    abTestingCoordinator: ABTestingCoordinator,
    selectedCountry: String,
    rules: HandsFreeRules,
    private val observeNeoProConfig: ObserveNeoProUseCase,
    private val priceFormatter: PriceFormatter
) : BaseViewModel(), LifecycleObserver {

    interface BillingView {
        fun navigateWithAddressAndPaymentMode(address: UserPostalAddress, paymentMode: PaymentMode)
        fun navigateWithNeoPro(neoPro: NeoProConfiguration)
        fun launchNeoProSubscribe()
    }

    /**
     * The fragment sets this between onResume and onPause and leaves it null otherwise, so
     * navigation requests made outside that window are lost.
     */
    var billingView: BillingView? = null

    private val countState = MutableLiveData(0)
    /**
     * Equal values in a row emit only once: calling setCount(2) twice notifies observers a single
     * time.
     */
    val count: LiveData<Int> = countState.distinctUntilChanged()

    companion object

    /**
     * Read once at construction, so a flag change does not reach an existing view model.
     */
    val neoProEntryInAccount: Boolean =
        abTestingCoordinator.isFeatureEnabled(ABTestingCoordinator.Feature.NEO_PRO_ENTRY_IN_ACCOUNT)

    val billingStateHolder = BillingStateHolder()

    val billingFlow = BillingFlow(selectedCountry, rules, this::onValidatePersoMode)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!neoProEntryInAccount) {
            return
        }

        // Work runs on the io scheduler and results arrive on main, where LiveData values can be
        // set. Loading is posted as soon as the subscription starts.
        observeNeoProConfig.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { billingStateHolder.state.value = BillingState.Loading }
            .doOnError(ErrorLogger)
            .subscribe(this::handleNeoProConfig, this::onNeoProError)
            .addTo(disposables)
    }

    private fun handleNeoProConfig(optional: Optional<NeoProConfiguration>) {
        // A present configuration lets the user pick the existing NeoPro, and an empty one offers
        // to create it.
        billingStateHolder.state.value = if (optional.isPresent) {
            BillingState.ChooseNeoPro(
                neoPro = optional.get(),
                onChooseNeoPro = this::onChooseNeoPro
            )
        } else {
            BillingState.CreateNeoPro(
                priceFormatter = priceFormatter,
                onRequestCreateNeoPro = this::onRequestCreateNeoPro
            )
        }
    }

    private fun onNeoProError(e: Throwable) {
        // Retry re-runs onCreate, which subscribes again and posts Loading before the new result
        // arrives.
        billingStateHolder.state.value = BillingState.Error(
            error = e,
            onRetry = this::onCreate
        )
    }

    private fun onChooseNeoPro(neoPro: NeoProConfiguration) {
        billingView?.navigateWithNeoPro(neoPro)
    }

    private fun onRequestCreateNeoPro() {
        billingView?.launchNeoProSubscribe()
    }

    /**
     * Passed to BillingFlow as its callback, and forwards the chosen address and payment mode to
     * the view for navigation.
     */
    private fun onValidatePersoMode(address: UserPostalAddress, paymentMode: PaymentMode) {
        billingView?.navigateWithAddressAndPaymentMode(address, paymentMode)
    }

    fun setCount(count: Int) {
        countState.value = count
    }
}
