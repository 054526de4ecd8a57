/*
 * Applies the payment-change dialog to a subscription. The modes offered are that subscription's
 * allowed payment modes. Submitting changes its card by subscription id. On success it posts an
 * empty fragment result under the request code, if the navigation args carry one. The lateinit
 * changeCardUseCase must be set before submit.
 */
package com.bravabex.ui.order.payment

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.factory.OrderSyncManager
import app.payment.ChangePaymentCardUseCase
import app.payment.navigation.SubscriptionChangePaymentMethodArgs
import com.bravabex.domain.account.card.PaymentMode
import io.reactivex.rxjava3.core.Single
import payment.card.Payment3DSChallengeParams

class SubscriptionChangePaymentMethodDialogFragment : BaseChangePaymentMethodDialogFragment() {

    private val navArgs: SubscriptionChangePaymentMethodArgs by navArgs()
    lateinit var observeOrdersUseCase: OrderSyncManager
    lateinit var changeCardUseCase: ChangePaymentCardUseCase

    override fun onSuccess() {
        // With a null requestCode nothing is posted, so no listener learns of the change.
        navArgs.requestCode?.let {
            setFragmentResult(it, Bundle.EMPTY)
        }
    }

    override val paymentModes: List<PaymentMode>
        get() = navArgs.subscription.allowedPaymentModes

    override fun createPaymentAction(): (PaymentMode, Payment3DSChallengeParams) -> Single<Uri> {
        // The subscription id is read from navArgs each time the action runs.
        return { paymentMode, paymentChallengeParams ->
            changeCardUseCase.changeSubscriptionCard(
                navArgs.subscription.id,
                paymentMode,
                paymentChallengeParams
            )
        }
    }
}
