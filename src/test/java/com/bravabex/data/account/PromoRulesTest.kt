/*
 * Tests of PromoCodesRepository and the two use cases built on it. Codes are inserted for a
 * signed-in account, and each refusal from the backend must come back as its own exception type. A
 * malformed code must fail in AddPromoCodeUseCase before any POST is made. The code listing is
 * split by status into active and inactive codes.
 */
package com.bravabex.data.account

import app.promo.AddPromoCodeUseCase
import app.promo.AmountPromoCode
import app.promo.PercentPromoCode
import com.bravabex.AppTest
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase
import com.bravabex.domain.account.promo.InvalidPromoCodeException
import com.bravabex.domain.account.promo.InvalidPromoCodeFormatException
import com.bravabex.domain.account.promo.PromoCodeNewUserOnlyException
import com.bravabex.domain.account.promo.PromoCodeSelfReferralException
import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import com.bravabex.domain.account.promo.PromoCodeWithHandsFreeOnlyException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The promo code rules: the format checked before any call, the server's refusals, the kinds of codes, active and used codes apart. */
class PromoRulesTest : AppTest() {

    private fun repository(email: String = DEFAULT_EMAIL): PromoCodesRepository {
        signedIn(email)
        return provided("promoCodesRepositoryProvider")
    }

    /**
     * Inserts the code and returns its error, or null when the code was accepted.
     */
    private fun PromoCodesRepository.refusal(code: String) = insertPromoCode(code).materialize().blockingGet().error

    @Test
    fun refusalsGiveTheirReason() {
        val promos = repository()
        // The leading space makes the format invalid, and the use case rejects the code itself.
        assertTrue(AddPromoCodeUseCase(promos).addPromoCode(" PARKING5", null).materialize().blockingGet().error is InvalidPromoCodeFormatException)
        // No POST in the log at all, so the format check ran before any call.
        assertTrue(backend.requestLog().none { it.startsWith("POST") })
        assertTrue(promos.refusal("NOPE") is InvalidPromoCodeException)
        // The default account's own referral code is refused as a self referral.
        assertTrue(promos.refusal("CAMILLE5") is PromoCodeSelfReferralException)
        assertTrue(promos.refusal("MAINSLIBRES") is PromoCodeWithHandsFreeOnlyException)
        // Camille has ordered already.
        assertTrue(promos.refusal("PREMIERE") is PromoCodeNewUserOnlyException)
    }

    /** A percent code and a referral code (an amount, of the referred customer's kind) keep their kind. */
    @Test
    fun addedCodesKeepTheirKind() {
        // A new customer account, so codes for new users and referral codes are allowed.
        val promos = repository("new.customer@example.fr")
        val percent = promos.insertPromoCode("BIENVENUE10").blockingGet() as PercentPromoCode
        // BIENVENUE10 is a 10 percent code with one use left.
        assertEquals(10.0 to 1, percent.discountPercentage to percent.remainingUses)
        // The default account's referral code, given in lower case, is still accepted.
        val referral = promos.insertPromoCode("camille5").blockingGet() as AmountPromoCode
        assertEquals(PromoCodeType.GODSON, referral.type)
    }

    @Test
    fun aUsedCodeIsListedApart() {
        val codes = GetUserPromoCodesUseCase(repository())
        // Marks the account's only code as consumed on the backend, which the listing must then
        // place under INACTIVE.
        backend.defaultAccount().promos.single().status = "CONSUMED"
        assertTrue(codes.getPromoCodesOfType(GetUserPromoCodesUseCase.Type.ACTIVE).blockingGet().isEmpty())
        assertEquals(listOf(PromoCodeStatus.CONSUMED), codes.getPromoCodesOfType(GetUserPromoCodesUseCase.Type.INACTIVE).blockingGet().map { it.status })
    }
}
