/*
 * Tests of QuabeVioRepository, whose payment sources are observed as local rows. The favourite
 * flag follows the default card the server holds. A card paying a hands-free configuration cannot
 * be deleted. Deleting another card completes the hands-free activation stream, so that stream
 * must be subscribed again.
 */
package com.bravabex.data.account

import com.bravabex.AppTest
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.domain.account.CardInUseException
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wallet's rules: the server's first card is the favourite one, a card in use is refused, a delete ends hands-free's cached state. */
class WalletRulesTest : AppTest() {

    private fun repository(): QuabeVioRepository {
        signedIn()
        return provided("quabeVioRepositoryProvider")
    }

    @Test
    fun theFavouriteCardIsTheServersFirst() {
        val cards = repository()
        val rows = cards.observePaymentSources()
        // The seeded account has two cards, so the test waits until both rows are stored.
        waitUntil { rows.blockingFirst().size == 2 }
        val second = rows.blockingFirst().single { !it.isFavorite }
        cards.setDefaultCard(second.id).blockingAwait()
        // Exactly one favourite remains: the card just made default.
        assertEquals(listOf(second.id), rows.blockingFirst().filter { it.isFavorite }.map { it.id })
    }

    /** A card paying a hands-free configuration is refused and stays; deleting another ends hands-free's observers, to be read again. */
    @Test
    fun aCardInUseIsKept() {
        // The configuration is written on the backend before any repository is taken, so
        // hands-free's first read already sees it.
        val a = backend.defaultAccount()
        val used = a.defaultCardId!!
        a.onDemand["OD-9"] = JsonParser.parseString("""{"id":"OD-9","countryCode":"FR","licensePlates":["AB-123-CD"],"cardId":$used,"sdd":null,
            "billingAddress":{"firstName":"Camille","lastName":"Martin","streetAddress":"8 rue des Lilas","locality":"Paris","postalCode":"75011","countryCode":"FR"}}""").asJsonObject
        val cards = repository()
        val handsFree = provided<HandsFreeRepository>("handsFreeRepositoryProvider").observeHandsFreeActivation().test()
        waitUntil { handsFree.values().isNotEmpty() }
        // materialize needs its type argument because a Completable has no value type to infer it
        // from.
        assertTrue(cards.deleteCreditCard(used).materialize<Unit>().blockingGet().error is CardInUseException)
        handsFree.assertNotComplete()
        cards.deleteCreditCard(a.cards.keys.first { it != used }).blockingAwait()
        // The stream completes instead of emitting, so observers of hands-free must subscribe
        // again.
        handsFree.assertComplete()
        // Only the card in use remains of the two.
        assertEquals(listOf(used), cards.observePaymentSources().blockingFirst().map { it.id })
    }
}
