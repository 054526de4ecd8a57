/*
 * Builds the result screen shown after a debt payment attempt and reports it to analytics. On
 * lifecycle creation it queries the unpaid-debts use case off the main thread. It then turns the
 * answer, the order status and the formatted price into one InfoActionItem stored in uiState. If
 * the query fails, it stores an error item with a reload action instead. Each button logs an
 * analytics event and then forwards to the DebtSuccessListener set through setListener; while none
 * is set, taps are still logged but lead nowhere.
 */
package com.bravabex.ui.debt

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.price.Price
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import schedulers.SchedulerProvider
import billing.debt.HasUnpaidDebtsUseCase
import app.ui.base.BaseViewModel

internal class DebtSuccessViewModel(
    private val debt: DebtOrder?,
    private val price: Price,
    private val userHasDebtUseCase: HasUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    val uiState = ObservableField<InfoActionItem>()
    private var listener: DebtSuccessListener? = null

    private fun payOtherDebt() {
        analytics.track(Analytics.SegmentEvents.PAY_DEBT_SUCCESS_CTA, EventProperties.otherDebtProperties(true))
        listener?.onPayOtherDebt()
    }

    private fun restartPayement() {
        analytics.track(Analytics.SegmentEvents.RETRY_PAY_DEBT)
        listener?.onRetryPayment()
    }

    private fun returnHome() {
        analytics.track(Analytics.SegmentEvents.PAY_DEBT_SUCCESS_CTA, EventProperties.otherDebtProperties(false))
        listener?.onReturnHome()
    }

    /**
     * The screen name follows the order: a null order or an ISSUED one counts as the success
     * screen, and any other status as the error screen. The flag is passed unchanged into the
     * event properties.
     */
    private fun trackScreen(isSuccess: Boolean) {
        if (debt == null) analytics.screen(Analytics.ScreenName.PAY_DEBT_SUCCESS, EventProperties.otherDebtProperties(isSuccess))
        else when (debt.status) {
            OrderStatus.ISSUED -> analytics.screen(Analytics.ScreenName.PAY_DEBT_SUCCESS, EventProperties.otherDebtProperties(isSuccess))
            else -> analytics.screen(Analytics.ScreenName.PAY_DEBT_ERROR, EventProperties.otherDebtProperties(isSuccess))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // This runs again each time the error item's reload action is tapped, adding a new
        // subscription to disposables. Results arrive on the main thread, so uiState is set there.
        val disposable = userHasDebtUseCase()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ hasUnpaidDebts ->
                onSuccess(hasUnpaidDebts)
            }, { throwable ->
                onError(throwable)
            })

        disposables.add(disposable)
    }

    fun onError(throwable: Throwable) {
        uiState.set(
            InfoActionItem(
                ErrorMapper.messageRes(throwable),
                ErrorMapper.imageRes(throwable),
                actions = listOf(
                    ActionViewModel(
                        R.string.debt_reload,
                        ::onCreate
                    )
                )
            )
        )

        trackScreen(false)
    }

    /**
     * Because && binds tighter than ||, a null order picks the with-other-debt title and the green
     * card image even when hasUnpaidDebts is false, while its button still follows the flag.
     * Example: an ISSUED order with no unpaid debts gives the without-other-debt title, the green
     * wallet and a return-home button. Any non-ISSUED status gives the failed title, the red card
     * and a retry button.
     */
    fun onSuccess(hasUnpaidDebts: Boolean) {
        // Without an order the title and image are the ones of a successful payment.
        val title =
            if (debt == null || debt.status == OrderStatus.ISSUED && hasUnpaidDebts) R.string.debt_payment_success_with_other_debt
            else if (debt != null && debt.status == OrderStatus.ISSUED && !hasUnpaidDebts) R.string.debt_payment_success_without_other_debt
            else R.string.debt_payment_failed

        // The formatted price fills the title's format arguments whichever title was picked.
        val description = arrayOf<Any>(priceFormatter.format(price))
        val image =
            if (debt == null || debt.status == OrderStatus.ISSUED && hasUnpaidDebts) R.drawable.ic_credit_card_green
            else if (debt != null && debt.status == OrderStatus.ISSUED && !hasUnpaidDebts) R.drawable.ic_green_wallet else R.drawable.ic_credit_card_red

        val actionViewModel =
            if (debt == null && hasUnpaidDebts) listOf(ActionViewModel(R.string.debt_pay_now, ::payOtherDebt))
            else if (debt == null && !hasUnpaidDebts) listOf(ActionViewModel(R.string.debt_return_home, ::returnHome))
            else if (debt?.status == OrderStatus.ISSUED && hasUnpaidDebts) listOf(ActionViewModel(R.string.debt_pay_now, ::payOtherDebt))
            else if (debt?.status == OrderStatus.ISSUED && !hasUnpaidDebts) listOf(ActionViewModel(R.string.debt_return_home, ::returnHome))
            else listOf(ActionViewModel(R.string.debt_retry, ::restartPayement))

        // The info line depends only on the flag, so a failed payment with other unpaid debts
        // still shows it.
        val info = if (hasUnpaidDebts) R.string.info_success else null

        uiState.set(
            InfoActionItem(
                title,
                image,
                info,
                actions = actionViewModel,
                titleArgs = description,
                hideDefaultLogo = true,
                darkBackground = true
            )
        )

        // This is logged after uiState is set, with hasUnpaidDebts passed as the flag.
        trackScreen(hasUnpaidDebts)
    }


    fun setListener(listener: DebtSuccessListener?) {
        this.listener = listener
    }

    interface DebtSuccessListener {
        fun onRetryPayment()
        fun onReturnHome()
        fun onPayOtherDebt()
    }

}
