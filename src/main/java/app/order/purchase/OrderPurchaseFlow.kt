package app.order.purchase

import com.bravabex.data.order.OrderRepository
import com.bravabex.data.utm.UtmManager
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.booking.PurchasedFailedWithUnknownReasonException
import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import payment.card.Payment3DSChallengeParams
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class OrderPurchaseFlow(
    private val repository: OrderRepository,
    private val utmManager: UtmManager
) {

    /**
     * Resolves to the first non-pending state of the order, then forces a repository sync whether
     * it succeeds or fails.
     */
    fun waitForOrder(orderId: String): Single<ProductOrder> {
        return pollOrder(orderId)
            .doFinally { repository.requestSync(force = true) }
    }

    fun purchaseAndWait(
        proposal: QuoteProposal,
        vehicle: Vehicle,
        payment: UserPaymentSource,
        challengeParams: Payment3DSChallengeParams,
        userAddress: UserPostalAddress?,
        allowOverrides: Boolean,
        deliveryAddress: UserPostalAddress?
    ): Single<ProductOrder> {
        // A non-pending result is resolved at once; a pending one is polled until it leaves
        // PENDING or 30 seconds pass.
        return repository.purchaseOrder(
            start = proposal.start,
            end = proposal.end,
            userPaymentSource = payment,
            quoteId = proposal.id,
            vehicle = vehicle,
            utm = utmManager.parameters,
            payment3DSChallengeParams = challengeParams,
            userAddress = userAddress,
            allowBillingOverride = allowOverrides,
            delivery = deliveryAddress
        )
            .flatMap { newOrder ->
                if (newOrder.status == OrderStatus.PENDING) {
                    // if pending - wait for completion
                    pollOrder(newOrder.id)
                } else {
                    // otherwise resolve immediately
                    resolveOrderStatus(newOrder)
                }
            }
            .doFinally { repository.requestSync(force = true) }
    }

    /**
     * FAILED and CANCELLED become errors carrying the status; NEEDS_COMPLETION becomes a challenge
     * error with the order id; any other status succeeds with the order.
     */
    private fun resolveOrderStatus(order: ProductOrder): Single<ProductOrder> =
        when (order.status) {
            OrderStatus.FAILED,
            OrderStatus.CANCELLED ->
                Single.error(PurchasedFailedWithUnknownReasonException(order.status))
            OrderStatus.NEEDS_COMPLETION ->
                Single.error(OrderChallengeRequestException(order.completionChallenge!!.uri, order.id))
            else -> Single.just(order)
        }

    /**
     * Takes only the first non-pending emission, so later updates of the same order are ignored;
     * if none arrives within 30 seconds the result errors with a timeout.
     */
    private fun pollOrder(id: String): Single<ProductOrder> =
        repository.observeOrder(orderId = id, cacheElseNetwork = true)
            .filter(NotPendingFilter)
            .firstOrError()
            .timeout(30, TimeUnit.SECONDS, SchedulerProvider.scheduler())
            .flatMap { resolveOrderStatus(it) }

    companion object {
        /**
         * Passes only orders whose status is no longer PENDING.
         */
        private object NotPendingFilter : Predicate<ProductOrder> {
            override fun test(t: ProductOrder): Boolean {
                return t.status != OrderStatus.PENDING
            }
        }
    }
}
