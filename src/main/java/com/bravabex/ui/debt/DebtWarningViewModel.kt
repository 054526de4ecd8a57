package com.bravabex.ui.debt

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import schedulers.SchedulerProvider
import billing.debt.GetUnpaidDebtsUseCase
import app.ui.base.BaseViewModel

class DebtWarningViewModel(
    private val getUserDebtUseCase: GetUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat
) : BaseViewModel(), LifecycleObserver {

    val uiState = ObservableField<InfoActionItem>()
    private var listener: DebtWarningListener? = null

    /**
     * Needs at least one debt: first() throws on an empty list.
     */
    private fun onDebt(
        unpaidDebts: List<UnpaidDebt>
    ) {

        val title =
            if (unpaidDebts.size == 1) R.string.warning_debt
            else R.string.warning_debt_multiple

        // Multiple debts format only the first two prices; with three debts, the third is not
        // shown.
        val warningSubTitle = if (unpaidDebts.size == 1) arrayOf(priceFormatter.format(unpaidDebts.first().price))
            else arrayOf(priceFormatter.format(unpaidDebts.first().price), priceFormatter.format(unpaidDebts[1].price))

        // One debt hands that debt to the listener; several debts call payDebt, which only asks
        // the listener to return home.
        val actionViewModel =
            if (unpaidDebts.size == 1) listOf(
                ActionViewModel(
                    R.string.debt_pay_now,
                    { notifyPayDebt(unpaidDebts.first()) })
            )
            else listOf(ActionViewModel(R.string.debt_pay_now, ::payDebt))

        uiState.set(
            InfoActionItem(
                R.string.debt_warning_title,
                R.drawable.ic_red_wallet,
                title,
                actions = actionViewModel,
                descriptionArgs = warningSubTitle,
                darkBackground = true
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // No error callback is given, so a failed lookup leaves uiState unset.
        val disposable = getUserDebtUseCase(false)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ unpaidDebts ->

                onDebt(unpaidDebts)

            })

        disposables.add(disposable)
    }

    private fun notifyPayDebt(unpaidDebt: UnpaidDebt?) {
        listener?.onPayDebt(unpaidDebt)
    }

    /**
     * Despite its name, this only forwards onReturnHome.
     */
    private fun payDebt() {
        listener?.onReturnHome()
    }

    fun setListener(listener: DebtWarningListener?) {
        this.listener = listener
    }

    interface DebtWarningListener {
        fun onPayDebt(unpaidDebt: UnpaidDebt?)
        fun onReturnHome()
    }

}
