/*
 * Launches LauncherActivity under different sign-in states and checks which activity it starts
 * next, from the intent that AppTest's nextStarted returns.
 */
package com.bravabex.activity

import com.bravabex.AppTest
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.login.LoginTosFragment
import com.bravabex.ui.misc.fragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 1: the splash screen routes to sign-in, to the terms, or into the app. */
class StartTest : AppTest() {

    private fun nextScreen() = nextStarted(launch(LauncherActivity::class.java)).component?.className

    @Test
    fun signedOutStartOpensSignIn() {
        assertEquals(LoginFlowActivity::class.java.name, nextScreen())
    }

    @Test
    fun signedInStartWithAcceptedTermsEntersTheApp() {
        signedIn()
        assertEquals(HomeActivity::class.java.name, nextScreen())
    }

    @Test
    fun signedInStartWithoutConsentOpensTheTerms() {
        // Signed in as this account, which has not consented, unlike the default one. nextScreen
        // is not used because the intent itself is needed to open the flow.
        signedIn("new.customer@example.fr")
        val next = nextStarted(launch(LauncherActivity::class.java))
        assertEquals(LoginFlowActivity::class.java.name, next.component?.className)
        // The flow opens on the terms to accept, not on sign-in.
        val screen = launch(LoginFlowActivity::class.java, next)
        waitUntil { screen.fragment(LoginTosFragment::class.java)?.isResumed == true }
    }
}
