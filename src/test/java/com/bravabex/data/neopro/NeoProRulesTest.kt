/*
 * Tests that NeoProRepository reads the owned NeoPro configuration once per session. A
 * configuration added on the backend after the first read stays unseen until cleanUserData drops
 * the stored result.
 */
package com.bravabex.data.neopro

import com.bravabex.AppTest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The NeoPro rule: the owned configuration is read once, and again only after the user's data is cleaned. */
class NeoProRulesTest : AppTest() {

    @Test
    fun theOwnedConfigurationIsReadOnceUntilTheUserDataIsCleaned() {
        signedIn()
        val neoPro = provided<NeoProRepository>("neoProRepositoryProvider")
        // The first read finds none, and that empty answer is kept.
        assertFalse(neoPro.observeNeoProOwnedConfiguration().blockingFirst().isPresent)
        val a = backend.defaultAccount()
        // The created time is the backend clock's current instant.
        a.neoPro["NP-1"] = JsonParser.parseString("""{"id":"NP-1","created":"${backend.now().toInstant()}","cardId":${a.defaultCardId},"sdd":null,
            "billingAddress":{"firstName":"Camille","lastName":"Martin","streetAddress":"8 rue des Lilas","locality":"Paris","postalCode":"75011",
            "countryCode":"FR","companyName":"Martin Conseil","vat":"FR40303265045"}}""").asJsonObject
        assertFalse(neoPro.observeNeoProOwnedConfiguration().blockingFirst().isPresent)
        neoPro.cleanUserData()
        // After cleaning, the next observe reads the server again and finds NP-1.
        assertEquals("NP-1", neoPro.observeNeoProOwnedConfiguration().blockingFirst().get().id)
    }
}
