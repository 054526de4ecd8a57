/*
 * Tests of HandsFreeRepository against configurations written straight into the backend account's
 * onDemand map. The configuration list is read from the server once, then changed locally by
 * deletes until a reload. The rules are cached after one successful fetch. HandsFreeConfigEditor
 * redirects an edit of a configuration the server no longer lists. The reads helper counts GETs
 * per path to show which steps went to the server.
 */
package com.bravabex.data.handsfree

import android.net.ConnectivityManager
import com.bravabex.AppTest
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest.EditVehicles
import com.bravabex.domain.handsfree.neo.HandsFreeConfigEditor
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The hands-free rules: configurations read once then followed locally, rules cached once fetched, edits of a configuration no longer listed. */
class HandsFreeRulesTest : AppTest() {

    private fun repository(): HandsFreeRepository {
        signedIn()
        return provided("handsFreeRepositoryProvider")
    }

    /** A configuration the account holds on the server, for [plates], paid by the default card. */
    private fun configured(id: String, vararg plates: String) {
        val a = backend.defaultAccount()
        // The plates become a JSON array because List.toString of the quoted plates gives
        // ["AB-123-CD"]; the configuration is paid by the default card, with no SDD and a fixed
        // billing address.
        a.onDemand[id] = JsonParser.parseString("""{"id":"$id","countryCode":"FR","licensePlates":${plates.map { "\"$it\"" }},
            "cardId":${a.defaultCardId},"sdd":null,"billingAddress":{"firstName":"Camille","lastName":"Martin","streetAddress":"8 rue des Lilas",
            "locality":"Paris","postalCode":"75011","countryCode":"FR"}}""").asJsonObject
    }

    private fun reads(path: String) = backend.requestLog().count { it.startsWith("GET") && it.endsWith(path) }

    /** Read once; a delete drops its entry locally, a reload takes the server's list, cleaning the user's data ends the observers. */
    @Test
    fun configurationsAreReadOnceThenFollowedLocally() {
        configured("OD-9", "AB-123-CD")
        val handsFree = repository()
        val seen = handsFree.observeHandsFreeActivation().test()
        waitUntil { seen.values().isNotEmpty() }
        // Added on the backend after the first read, so it stays unseen until reloadConfig.
        configured("OD-10", "EF-456-GH")
        // A second observer gets the same list without a new read.
        assertEquals(listOf("OD-9"), handsFree.observeHandsFreeActivation().blockingFirst().map { it.id })
        handsFree.deleteConfiguration("OD-9").blockingAwait()
        assertEquals(emptyList<String>(), seen.values().last().map { it.id })
        // Still one read after the delete, because the entry was dropped locally.
        assertEquals(1, reads("onDemand/configurations"))
        handsFree.reloadConfig().blockingAwait()
        assertEquals(listOf("OD-10"), seen.values().last().map { it.id })
        handsFree.cleanUserData()
        // cleanUserData completes the stream instead of emitting an empty list.
        seen.assertComplete()
    }

    /** A delete made before the list was ever read leaves the reading to the first observer, which gets the server's list. */
    @Test
    fun aDeleteBeforeTheFirstReadKeepsTheOtherConfigurations() {
        configured("OD-9", "AB-123-CD")
        configured("OD-10", "EF-456-GH")
        val handsFree = repository()
        // Deleted before any observer has subscribed.
        handsFree.deleteConfiguration("OD-10").blockingAwait()
        // The first observer reads the server, which no longer holds OD-10.
        assertEquals(listOf("OD-9"), handsFree.observeHandsFreeActivation().blockingFirst().map { it.id })
    }

    @Test
    fun rulesAreFetchedOnceButAFailedFetchIsRetried() {
        val handsFree = repository()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored after the offline attempt.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        // Offline, the fetch fails with an IOException and nothing is cached.
        assertTrue(handsFree.getRules().materialize().blockingGet().error is IOException)
        network.setActiveNetworkInfo(online)
        val rules = handsFree.getRules().blockingGet()
        assertEquals(listOf("FR", "BE"), rules.availableCountries)
        assertEquals(listOf(PaymentMode.CREDIT_CARD, PaymentMode.SDD_MANDATE), rules.paymentMethodPerCountry["FR"])
        handsFree.getRules().blockingGet()
        // One rules GET: the offline attempt made no request and the third call used the cache.
        assertEquals(1, reads("onDemand/rules"))
    }

    /** An edit made from a configuration the server no longer lists goes to the first listed one, and the list is read again. */
    @Test
    fun anEditOfAConfigurationNoLongerListedGoesToTheFirstOne() {
        configured("OD-9", "AB-123-CD")
        val handsFree = repository()
        val config = handsFree.observeHandsFreeActivation().blockingFirst().single()
        // The copy changes only the id, to OD-1, which the backend does not list; the editor still
        // sends the new plates.
        HandsFreeConfigEditor(handsFree).afterMigration(EditVehicles(config.copy(id = "OD-1"), listOf("EF-456-GH"))).blockingAwait()
        // The change landed on OD-9, the first listed configuration.
        assertEquals("[\"EF-456-GH\"]", backend.defaultAccount().onDemand["OD-9"]!!.get("licensePlates").toString())
        assertEquals(listOf("EF-456-GH"), handsFree.observeHandsFreeActivation().blockingFirst().single().licensePlates)
    }
}
