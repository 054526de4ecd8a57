package com.bravabex.data.account

import com.bravabex.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consent rules the start rests on (issue 3): cached per account, dropped with the account's data. */
class AccountRulesTest : AppTest() {

    @Test
    fun consentIsCachedUntilTheAccountsDataIsCleaned() {
        val email = "new.customer@example.fr"
        signedIn(email)
        val accounts = provided<AccountRepository>("accountRepositoryProvider")
        accounts.getAccountInfo(true).blockingGet()
        assertFalse(accounts.getOptinConsent().blockingGet().isGranted)
        backend.account(email).tosAccepted = true
        assertFalse(accounts.getOptinConsent().blockingGet().isGranted)
        // Signing out cleans the account's data; the next sign-in reads the consent afresh.
        accounts.cleanUserData()
        accounts.getAccountInfo(true).blockingGet()
        assertTrue(accounts.getOptinConsent().blockingGet().isGranted)
    }
}
