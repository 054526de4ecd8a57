/*
 * Changes the payment card of a hands-free configuration, an order or a subscription. Each method
 * calls the matching repository and converts its Completable with toChallengeRedirect. The
 * resulting Single emits a challenge URI when the repository fails with a challenge request.
 * Otherwise it fails, with HandsFreeAlreadyOperatedException when the change completes without a
 * challenge.
 */
package app.payment

import android.net.Uri
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.data.order.OrderRepository
import com.bravabex.data.subscription.SubscriptionRepository
import com.bravabex.domain.account.card.PaymentMode
import payment.card.Payment3DSChallengeParams
import io.reactivex.rxjava3.core.Single

class ChangePaymentCardUseCase(
    private val orderRepository: OrderRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val handsFreeRepository: HandsFreeRepository,
) {
    /**
     * The id and payment arguments are passed through as given; the three methods differ only in
     * the repository called and the kind of id.
     */
    fun changeHandsFreeCard(
        configId: String, paymentMode: PaymentMode, payment3DSChallengeParams: Payment3DSChallengeParams
    ): Single<Uri> =
        handsFreeRepository
            .changePaymentCard(configId, paymentMode, payment3DSChallengeParams)
            .toChallengeRedirect()

    fun changeOrderCard(
        orderId: String, paymentMode: PaymentMode, payment3DSChallengeParams: Payment3DSChallengeParams
    ): Single<Uri> =
        orderRepository
            .changePaymentCard(orderId, paymentMode, payment3DSChallengeParams)
            .toChallengeRedirect()

    fun changeSubscriptionCard(
        subscriptionId: String, paymentMode: PaymentMode, payment3DSChallengeParams: Payment3DSChallengeParams
    ): Single<Uri> =
        subscriptionRepository
            .changePaymentCard(subscriptionId, paymentMode, payment3DSChallengeParams)
            .toChallengeRedirect()
}
