/*
 * Tests of AddressRepository. Addresses are added, deleted, corrected and checked through the
 * repository while the backend's account is changed directly. The local rows, seen through
 * observeAddresses, are then compared with the backend's. The GET count on the address list shows
 * when the rows were read from the server and when an answer was used instead.
 */
package com.bravabex.data.account

import com.bravabex.AppTest
import com.bravabex.domain.booking.AddressNotMatchException
import com.bravabex.domain.user.model.UserPostalAddress
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The address rules: local rows refreshed at most every five minutes and after each change, the server's check and its proposals. */
class AddressRulesTest : AppTest() {

    private fun repository(): AddressRepository {
        signedIn()
        return provided("addressRepositoryProvider")
    }

    /**
     * Builds a new address with id -1 and empty optional fields; only street, postal code and city
     * vary between calls.
     */
    private fun address(street: String, postalCode: String, city: String) =
        UserPostalAddress(-1, null, "Camille", "Martin", street, city, postalCode, null, "FR", null, null, null)

    /**
     * Street names of the first list the local rows emit.
     */
    private fun AddressRepository.streets() = observeAddresses().blockingFirst().map { it.street }
    private fun reads() = backend.requestLog().count { it.startsWith("GET") && it.endsWith("account/customer/address") }

    /** A saved address comes back as the one just added (not another of the list), and the local rows hold both. */
    @Test
    fun anAddedAddressIsAnsweredAndJoinsTheRows() {
        val addresses = repository()
        val added = addresses.addAddress(address("3 avenue Hoche", "75008", "Paris"), true).blockingGet()
        assertEquals("3 avenue Hoche", added.street)
        // The seeded street comes first and the new one after it.
        assertEquals(listOf("8 rue des Lilas", "3 avenue Hoche"), addresses.streets())
    }

    /** Within five minutes the rows are not read again; a delete reads them again, dropping stale rows, and forgets the selected address. */
    @Test
    fun rowsAreRefreshedAfterADeleteNotOnEveryRead() {
        val addresses = repository()
        val selection = provided<SharedPrefsLastSelectedAddress>("lastSelectedAddressProvider")
        addresses.updateFromWS().blockingAwait()
        // Marks the seeded address 101 as the last selected one, so the delete below can be seen
        // clearing it.
        selection.lastSelected = 101
        // The name comes from the selected address while it exists; after its delete the same call
        // gives an empty string.
        assertEquals("Camille", addresses.getUserName().blockingGet())
        // Added on the backend only; the next observe must not show it, because the rows were read
        // moments ago.
        backend.defaultAccount().addresses[102] = JsonParser.parseString("""{"id":102,"firstName":"Camille","lastName":"Martin",
            "streetAddress":"3 avenue Hoche","locality":"Paris","postalCode":"75008","countryCode":"FR"}""").asJsonObject
        assertEquals(listOf("8 rue des Lilas"), addresses.streets())
        // The single GET is from updateFromWS; observing did not read again.
        assertEquals(1, reads())
        addresses.deleteAddress(101).blockingAwait()
        // The delete read the list again, so the backend-only address appears and the deleted one
        // is gone.
        assertEquals(listOf("3 avenue Hoche"), addresses.streets())
        assertEquals("", addresses.getUserName().blockingGet())
    }

    /** A corrected address replaces its local row from the server's answer, without reading the list again. */
    @Test
    fun anUpdatedAddressReplacesItsRow() {
        val addresses = repository()
        addresses.updateFromWS().blockingAwait()
        val saved = addresses.observeAddresses().blockingFirst().single()
        addresses.updateAddress(101, saved.copy(street = "12 rue de la Paix"), false).blockingGet()
        assertEquals(listOf("12 rue de la Paix"), addresses.streets())
        // Still one GET: the row was replaced from the update's answer.
        assertEquals(1, reads())
    }

    /** A mismatch (409) proposes the server's address, keeping the user's own name, company and VAT; an invalid address fails as it came. */
    @Test
    fun theCheckProposesTheServersAddressOrFails() {
        val addresses = repository()
        // The city does not match this street and postal code on the backend. Name, company and
        // VAT are set so the proposal can be seen to keep them.
        val sent = address("3 avenue Hoche", "75008", "Lyon").copy(addressName = "Bureau", companyName = "Martin Conseil", vat = "FR40303265045")
        val mismatch = addresses.checkAddress(sent).materialize().blockingGet().error as AddressNotMatchException
        assertEquals(sent, mismatch.initalAddress)
        // The proposal is the sent address with only the city changed.
        assertEquals(listOf(sent.copy(city = "Paris")), mismatch.proposal)
        // A three-digit postal code is refused outright: the HttpException passes through as it
        // came, with no proposal.
        assertTrue(addresses.checkAddress(address("3 avenue Hoche", "750", "Paris")).materialize().blockingGet().error is HttpException)
    }
}
