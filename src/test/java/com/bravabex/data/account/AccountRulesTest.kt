/*
 * Tests of AccountRepository against the backend the app's graph talks to. Each case signs in,
 * takes the repository from the graph by its provider name, and changes the backend's account
 * behind the repository's back. It then checks which values come from local storage and which come
 * from a new request. Request counts come from the backend's request log, so a cached answer shows
 * up as a missing GET. Order matters throughout: a value changed on the backend after a read must
 * stay unseen until a forced read, a save or a clean.
 */
package com.bravabex.data.account

import app.user.UserInfo
import com.bravabex.AppTest
import com.bravabex.domain.account.LocalAccountNotConnectedException
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.live.R
import errors.ErrorMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account rules the start and the account pages rest on: stored user info, cached consents, the legacy token, server errors. */
class AccountRulesTest : AppTest() {

    /**
     * Signs in before fetching the repository, so the repository starts with a session; the email
     * picks which backend account answers.
     */
    private fun accounts(email: String = DEFAULT_EMAIL): AccountRepository {
        signedIn(email)
        return provided("accountRepositoryProvider")
    }

    /**
     * Counts logged GET lines that end with the path, so a request with a query string after the
     * path is not counted.
     */
    private fun reads(path: String) = backend.requestLog().count { it.startsWith("GET") && it.endsWith(path) }

    /**
     * The consent arrives with the first forced account read and is then kept, so a change on the
     * backend stays unseen until cleanUserData and a fresh forced read.
     */
    @Test
    fun consentIsCachedUntilTheAccountsDataIsCleaned() {
        val email = "new.customer@example.fr"
        val accounts = accounts(email)
        accounts.getAccountInfo(true).blockingGet()
        assertFalse(accounts.getOptinConsent().blockingGet().isGranted)
        // Changed on the backend only, so the cached consent must still say not granted.
        backend.account(email).tosAccepted = true
        assertFalse(accounts.getOptinConsent().blockingGet().isGranted)
        // Signing out cleans the account's data; the next sign-in reads the consent afresh.
        accounts.cleanUserData()
        // A forced read after the clean is what fetches the consent again; without it the cache
        // would stay empty.
        accounts.getAccountInfo(true).blockingGet()
        assertTrue(accounts.getOptinConsent().blockingGet().isGranted)
    }

    /** Accepting the terms sends that flag alone (the opt-ins stay as they are) and the answer is what the next read gives, with no request. */
    @Test
    fun acceptingTheTermsKeepsTheOptInsAndRefreshesTheCache() {
        val email = "new.customer@example.fr"
        val accounts = accounts(email)
        accounts.getAccountInfo(true).blockingGet()
        backend.account(email).comEmail = true
        // Only globalTOS is passed, and the commercial e-mail flag set on the backend just before
        // must survive the call.
        accounts.setOptin(globalTOS = true).blockingAwait()
        assertTrue(backend.account(email).tosAccepted && backend.account(email).comEmail)
        val consent = accounts.getOptinConsent().blockingGet()
        assertTrue(consent.isGranted && consent.commercialEmail)
        // No GDPR read at all: the consent above came from what the setOptin answer stored.
        assertEquals(0, reads("account/gdpr"))
    }

    /** The stored user info: none before a read (a local read fails), served without a request once read, replaced by a forced read or a save. */
    @Test
    fun userInfoIsServedFromTheStoreUntilForcedOrSaved() {
        val accounts = accounts()
        // materialize turns the failure into a value, so the error type can be checked without an
        // exception being thrown.
        assertTrue(accounts.getAccountInfo(onlyLocal = true).materialize().blockingGet().error is LocalAccountNotConnectedException)
        // The first plain read goes to the backend and gets the seeded phone.
        assertEquals("+33612345678", accounts.getAccountInfo().blockingGet().phoneNumber)
        backend.defaultAccount().phone = "+33600000000"
        // The backend's new phone is not seen: the stored info answers.
        assertEquals("+33612345678", accounts.getAccountInfo().blockingGet().phoneNumber)
        assertEquals("+33600000000", accounts.getAccountInfo(true).blockingGet().phoneNumber)
        accounts.savePhone("+33611112222").blockingAwait()
        assertEquals("+33611112222", accounts.getAccountInfo(onlyLocal = true).blockingGet().phoneNumber)
        // Two customer reads, from the first plain read and the forced one; the save and the local
        // read add no GET.
        assertEquals(2, reads("account/customer"))
    }

    /** The country and tax id change keeps the rest of the account's address, and the stored profile follows. */
    @Test
    fun countryAndTaxIdChangeKeepsTheAddress() {
        val accounts = accounts()
        accounts.updateCountryAndId("ES", "X1234567L").blockingAwait()
        // Street and postal code are still the seeded ones, so only country and nif were replaced
        // on the account.
        with(backend.defaultAccount()) { assertEquals(listOf("ES", "X1234567L", "8 rue des Lilas", "75011"), listOf(country, nif, street, postalCode)) }
        assertEquals(UserInfo.Profile("ES", "X1234567L"), accounts.getAccountInfo(onlyLocal = true).blockingGet().profile)
    }

    /**
     * The token is read once and then served from storage; refreshAccountData is not awaited, so
     * the test polls until the new token shows.
     */
    @Test
    fun theLegacyTokenIsKeptUntilTheAccountDataIsRefreshed() {
        val accounts = accounts()
        backend.defaultAccount().legacyToken = "T1"
        assertEquals("T1", accounts.getLegacySigningToken().blockingGet())
        backend.defaultAccount().legacyToken = "T2"
        assertEquals("T1", accounts.getLegacySigningToken().blockingGet())
        accounts.refreshAccountData()
        waitUntil { accounts.getLegacySigningToken().blockingGet() == "T2" }
    }

    /** The CMI cards are read once for all their observers; a saved card reaches them with the list read again. */
    @Test
    fun cmiCardsAreSharedByTheirObservers() {
        val accounts = accounts()
        // test() subscribes an observer that records every list the stream emits.
        val seen = accounts.observeCMICards().test()
        waitUntil { seen.values().isNotEmpty() }
        accounts.setCMICard(CMICard("CMI2024001", null)).blockingAwait()
        assertEquals(listOf("CMI2024001"), seen.values().last().map { it.id })
        assertEquals(listOf("CMI2024001"), accounts.observeCMICards().blockingFirst().map { it.id })
        // Two card reads: one for the shared stream and one after the save; the second observer
        // reuses the shared stream with no read of its own.
        assertEquals(2, reads("account/card/did"))
    }

    /** For one right, each vehicle carries its latest file: a granted one is valid, one with no file is NO_FILE. */
    @Test
    fun vehiclesCarryTheirFileForTheRight() {
        val accounts = accounts()
        // Only the first plate gets a file for RES-PAR8; the second has none, which gives the
        // NO_FILE case.
        backend.grantRight(DEFAULT_EMAIL, "AB-123-CD", "RES-PAR8")
        val rights = accounts.getVehiclesAndRights("RES-PAR8").blockingGet().associate { it.vehicle.plateNumber to (it.rightStatus to it.isValid) }
        assertEquals(mapOf("AB-123-CD" to (RightStatus.VALIDATED to true), "EF-456-GH" to (RightStatus.NO_FILE to false)), rights)
    }

    /** Without a session the server answers 401, which the app's calls turn into an authentication error. */
    @Test
    fun aRequestWithoutASessionFailsAsAuthentication() {
        // No signedIn here, so the repository has no session.
        val accounts = provided<AccountRepository>("accountRepositoryProvider")
        // ErrorMapper maps the error to a string resource; the 401 must give the authentication
        // message.
        assertEquals(R.string.error_authentication, ErrorMapper.messageRes(accounts.getAccountInfo(true).materialize().blockingGet().error))
    }

    /** The account's store is read and written from the main and io threads at once: each value reads back whole. */
    @Test
    fun theStoreKeepsItsValuesUnderConcurrentUse() {
        accounts()
        val dao = provided<com.bravabex.data.account.dao.AccountDao>("accountDaoProvider")
        // Eight distinct values of growing length, value n repeating its prefix n times, so a torn
        // write would read back as a string not in the list.
        val written = (1..8).map { "token-$it-".repeat(it) }
        val pool = java.util.concurrent.Executors.newFixedThreadPool(written.size)
        // Each task writes and reads back 200 times. A read may return another thread's value, and
        // the check allows that as long as it is one of the written strings.
        val reads = written.map { value -> pool.submit<List<String?>> { List(200) { dao.legacySigningToken = value; dao.legacySigningToken } } }
            .flatMap { it.get() }
        pool.shutdown()
        assertTrue(reads.all { it in written })
    }
}
