/*
 * Checks that a subscription, added to the backend before sign-in, first reads as paid by card,
 * and reads as paid by direct-debit mandate once changePaymentCard has completed with the mandate
 * mode.
 */
package com.bravabex.data.subscription

import com.bravabex.AppTest
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.order.ActivePaymentCard
import com.bravabex.domain.order.ActiveSDDPayment
import org.junit.Assert.assertTrue
import org.junit.Test
import payment.card.Payment3DSChallengeParams

/** A subscription's payment method: a mandate is taken without a bank page, and the subscription then reads as paid by it. */
class SubscriptionRulesTest : AppTest() {

    @Test
    fun aMandateReplacesTheCardWithoutABankPage() {
        val id = backend.addSubscription(DEFAULT_EMAIL, "SUB-1002-CAR", "AB-123-CD")
        signedIn()
        val subscriptions = provided<SubscriptionRepository>("subscriptionRepositoryProvider")
        assertTrue(subscriptions.getById(id).blockingGet().activePayment is ActivePaymentCard)
        // The challenge parameters carry three return addresses and a 640 by 360 window;
        // blockingAwait returns only once the change has completed, so getById below reads its
        // result.
        subscriptions.changePaymentCard(id, PaymentMode.SDD_MANDATE, Payment3DSChallengeParams("https://ok", "https://ko", "https://cancel", 640, 360, "test"))
            .blockingAwait()
        assertTrue(subscriptions.getById(id).blockingGet().activePayment is ActiveSDDPayment)
    }
}
