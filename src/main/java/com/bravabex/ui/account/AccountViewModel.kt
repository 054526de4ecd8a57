/*
 * Holds the account screen's state and click handling: observable flags and counts for data
 * binding, plus one handler per menu entry that logs analytics for some items and forwards to the
 * Listener. Data loads when the observing lifecycle reaches ON_RESUME. Hands-free configurations
 * and unpaid debts are fetched on the io scheduler and applied on the main thread. The cached debt
 * list then decides which debt screen onPayDebtClicked opens. Listener is nullable and set from
 * outside, so each forward does nothing while it is unset.
 */
package com.bravabex.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.auth.LogoutAction
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.debt.UnpaidDebt
import billing.debt.GetUnpaidDebtsUseCase
import handsfree.ObserveHandsFreeUseCase
import java.util.concurrent.atomic.AtomicReference
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class AccountViewModel(private val observeHandsFree: ObserveHandsFreeUseCase,
                       private val logoutUseCase: LogoutAction,
                       private val getUserDebtUseCase: GetUnpaidDebtsUseCase,
                       private val analytics: Analytics) : BaseViewModel(), LifecycleObserver {

    var listener: Listener? = null

    val hasDebts = ObservableBoolean(false)
    /**
     * Stays null until the first debt result arrives; written on the main thread and read by
     * onPayDebtClicked.
     */
    private val unpaidDebts = AtomicReference<List<UnpaidDebt>>()

    val loading = ObservableBoolean(false)
    val hasHandsFreeConfigs = ObservableBoolean(false)

    val handsFreeCount = ObservableInt(0)

    fun onWalletClicked() {
        listener?.openWallet()
    }

    fun onAccountFlowClicked() {
        analytics.track(SegmentEvents.MY_ACCOUNT_ITEM_CLICKED, EventProperties.informationProperties())
        listener?.openAccountFlow()
    }

    fun onHandsFreeClicked() {
        analytics.track(SegmentEvents.MY_ACCOUNT_ITEM_CLICKED, EventProperties.handsFreeProperties())
        listener?.openHandsFree(hasHandsFreeConfigs.get())
    }

    fun onPayDebtClicked() {
        analytics.track(SegmentEvents.PAY_DEBT_FROM_ACCOUNT)
        val unpaidDebts = unpaidDebts.get()
        when {
            // Exactly one cached debt opens that debt directly; a null list (not yet loaded), an
            // empty list, or two or more debts fall back to the general debt screen, so three
            // debts lead to openDebtPayment.
            unpaidDebts != null && unpaidDebts.size == 1 -> listener?.openDebt(unpaidDebts.first())
            else -> listener?.openDebtPayment()
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Runs on every ON_RESUME and adds both subscriptions to disposables each time; loading
        // stays true from subscription until the stream terminates or is disposed.
        disposables.plusAssign(observeHandsFree.observeConfigurations()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe {
                // Counts unique plates across all configurations: configs with plates A, B and B,
                // C give 3, while a non-empty list with no plates still sets hasHandsFreeConfigs
                // but leaves the count at 0.
                val listPlate = it.flatMap { it.licensePlates }.distinct()
                hasHandsFreeConfigs.set(it.isNotEmpty())
                handsFreeCount.set(listPlate.size)
            })


        disposables.plusAssign(getUserDebtUseCase.getUserDebts(false)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                hasDebts.set(it.isNotEmpty())
                unpaidDebts.set(it)
            })

    }

    fun onAddressClicked() {
        analytics.track(SegmentEvents.MY_ACCOUNT_ITEM_CLICKED, EventProperties.informationProperties())
        listener?.openAddressList()
    }

    fun onExpenseReportClicked() {
        listener?.openExpenseReport()
    }

    fun onFaqClicked() {
        listener?.openFaq()
    }

    fun onA23HelpClicked() {
        listener?.openA23Help()
    }

    fun onConsentsClicked() {
        listener?.openConsents()
    }

    fun onPromoCodesClicked() {
        listener?.openPromoCodes()
    }

    fun onReferralClicked() {
        listener?.openReferral()
    }

    fun onRightManagementClicked() {
        listener?.openRightManagement()
    }

    fun onTosClicked() {
        listener?.openTos()
    }

    fun onCarClicked() {
        listener?.openCar()
    }

    fun onLogoutClicked() {
        listener?.showLogoutDialog()
    }

    fun onAboutClicked() {
        listener?.openAbout()
    }

    /**
     * Subscribes on the io scheduler and returns at once; the caller does not wait for the logout
     * to finish.
     */
    fun logout() {
        logoutUseCase.logout()
            .subscribeOn(SchedulerProvider.io())
            .subscribe()
    }

    interface Listener {
        fun showLogoutDialog(): Unit
        fun openTos()
        fun openReferral()
        fun openAbout()
        fun openDebt(debt: UnpaidDebt)
        fun openExpenseReport()
        fun openHandsFree(hasHandsFree: Boolean)
        fun openDebtPayment()
        fun openAddressList()
        fun openRightManagement()
        fun openFaq()
        fun openWallet()
        fun openA23Help()
        fun openPromoCodes()
        fun openAccountFlow()
        fun openConsents()
        fun openCar()
    }
}
