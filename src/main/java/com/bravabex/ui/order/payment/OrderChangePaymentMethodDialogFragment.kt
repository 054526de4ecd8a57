/*
 * Applies the payment-change dialog to a single order. The modes offered come from the order when
 * it is a SubscriptionOrder, and otherwise only credit card is offered. Submitting changes that
 * order's card by its id, and success asks for an order sync. The lateinit use cases must be set
 * before the dialog submits or syncs.
 */
package com.bravabex.ui.order.payment

import android.net.Uri
import androidx.navigation.fragment.navArgs
import app.factory.OrderSyncManager
import app.payment.ChangePaymentCardUseCase
import app.payment.navigation.OrderChangePaymentMethodArgs
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.order.SubscriptionOrder
import io.reactivex.rxjava3.core.Single
import payment.card.Payment3DSChallengeParams

class OrderChangePaymentMethodDialogFragment : BaseChangePaymentMethodDialogFragment() {

    private val navArgs: OrderChangePaymentMethodArgs by navArgs()
    lateinit var changeCardUseCase: ChangePaymentCardUseCase
    lateinit var observeOrdersUseCase: OrderSyncManager
    lateinit var orderSyncManager: OrderSyncManager

    /**
     * For example, an order that is not a SubscriptionOrder, or one with null allowed methods,
     * yields listOf(CREDIT_CARD).
     */
    override val paymentModes: List<PaymentMode>
        get() = (navArgs.order as? SubscriptionOrder)?.allowedSwapPaymentMethods
            ?: listOf(PaymentMode.CREDIT_CARD)

    override fun createPaymentAction(): (PaymentMode, Payment3DSChallengeParams) -> Single<Uri> {
        // navArgs.order is read when the lambda runs, not when it is created.
        return { paymentMode, paymentChallengeParams ->
            changeCardUseCase.changeOrderCard(
                navArgs.order.orderId,
                paymentMode,
                paymentChallengeParams
            )
        }
    }

    override fun onSuccess() {
        // The sync goes through observeOrdersUseCase, not orderSyncManager.
        observeOrdersUseCase.requestSync()
    }
}
