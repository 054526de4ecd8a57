/*
 * Holds the state of the debt payment screen: a registered-card source, a new-card source, an
 * error message resource and a flag choosing between the two sources. The flag starts from the
 * debt's payment type. `onPayClicked` picks the source by the flag and then validates it. It
 * either sets an error or hands the debt and source to the listener. The listener is attached by
 * the fragment while it is resumed, and a tap with no listener does nothing.
 */
package com.bravabex.ui.debt

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleObserver
import app.debt.DebtItemViewModel
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.debt.PaymentType
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import ui.format.PriceFormat
import app.ui.base.BaseViewModel

class DebtResumeViewModel(
    private val debt: UnpaidDebt,
    priceFormatter: PriceFormat,
    resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {
    private var listener: PayDebtListener? = null

    /**
     * The summary row gets a no-op click callback, so tapping it does nothing on this screen.
     */
    val purchaseSummary = DebtItemViewModel(debt, priceFormatter, resourceProvider, {})

    val registeredSource = ObservableField<UserPaymentSource>()
    val newCardSource = ObservableField<UserPaymentSource>()
    val errorResId = ObservableInt()
    /**
     * Only a debt paid by `REGISTERED_CARD` starts on the registered-card source. Every other
     * payment type starts on the new-card source.
     */
    val isRegisteredCard = ObservableBoolean(debt.paymentType == PaymentType.REGISTERED_CARD)

    val paymentModes = listOf(
        PaymentMode.CREDIT_CARD
    )

    fun onPayClicked() {
        // Only the source matching the flag counts. For example, with the flag true, an empty
        // registered source and a filled new-card source, `source` is null and the "select a card"
        // error is shown.
        val source = if(isRegisteredCard.get()) {
            registeredSource.get()
        } else {
            newCardSource.get()
        }

        when {
            source == null -> {
                errorResId.set(R.string.purchase_please_select_a_card)
            }
            // Only registered cards of type TOTAL_GR are refused here, with their own message.
            // New-card sources skip this check.
            source is UserRegisteredPaymentSource && source.cardType == PaymentSourceType.TOTAL_GR -> {
                errorResId.set(R.string.pay_without_total_gr)
            }
            else -> {
                // With no listener attached, the tap is dropped silently and no error is set.
                listener?.onPayDebt(debt, source)
            }
        }
    }

    fun clearError() {
        // Zero stands for "no error", since Android resource ids are never 0.
        errorResId.set(0)
    }

    fun setListener(listener: PayDebtListener?) {
        this.listener = listener
    }

    interface PayDebtListener {
        fun onPayDebt(debt: UnpaidDebt, source: UserPaymentSource?)
    }
}
