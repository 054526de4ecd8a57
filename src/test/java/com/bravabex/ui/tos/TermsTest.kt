/*
 * Runs the terms screen that follows sign-in, under Robolectric. termsScreen puts a confirmed
 * account in the in-memory user pool, signs it in through LoginFlowActivity and returns once the
 * consent switches show. Each test then works that same screen. The tests check the backend
 * account flags after accepting or declining, which activity opens next, and which URLs the terms
 * and legal pages load in their WebView or pass to the browser.
 */
package com.bravabex.ui.tos

import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.widget.SwitchCompat
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.login.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.touch
import com.bravabex.ui.util.view.LoadingButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 5: the terms to accept after sign-in, and the legal pages. */
class TermsTest : AppTest() {

    private val email = "new.customer@example.fr"

    /** Signs in an account whose terms are not accepted yet: the terms come up. */
    private fun termsScreen(): LoginFlowActivity {
        UserPoolStandIn.addConfirmedUser(email, DEFAULT_PASSWORD)
        val screen = launch(LoginFlowActivity::class.java, ActivityNavigator.loginIntent(app, null))
        // Takes email and password as the first two text inputs on the login form, in that order.
        val (emailInput, passwordInput) = screen.all<TextInputEditText>()
        emailInput.setText(email)
        passwordInput.setText(DEFAULT_PASSWORD)
        idle()
        screen.all<LoadingButton>().single().performClick()
        // The terms step counts as reached once any SwitchCompat is on screen; before that the
        // login form is still showing.
        waitUntil { screen.all<SwitchCompat>().isNotEmpty() }
        return screen
    }

    @Test
    fun acceptingTheTermsEntersTheApp() {
        val screen = termsScreen()
        // Pressing the terms button while the switches are still off must not record acceptance.
        screen.all<LoadingButton>().single().performClick()
        idle()
        assertFalse(backend.account(email).tosAccepted)

        // Every switch is turned on, and afterwards both tosAccepted and comEmail are expected to
        // be true.
        screen.all<SwitchCompat>().forEach(::touch)
        touch(screen.all<LoadingButton>().single())
        assertEquals(HomeActivity::class.java.name, nextStarted(screen).component?.className)
        assertTrue(backend.account(email).tosAccepted)
        assertTrue(backend.account(email).comEmail)
    }

    @Test
    fun decliningTheTermsSignsOut() {
        val screen = termsScreen()
        // The first ImageButton is the decline control here. The login tabs coming back, with
        // nobody signed in, marks the sign-out.
        screen.all<ImageButton>().first().performClick()
        waitUntil { screen.all<TabLayout>().isNotEmpty() }
        assertNull(UserPoolStandIn.signedInEmail())
        assertFalse(backend.account(email).tosAccepted)
    }

    @Test
    fun termsAndLegalPagesOpenInTheWebView() {
        val screen = termsScreen()
        screen.clickText(app.getString(R.string.view_terms_title))
        // The intent that the terms link started is launched again as TosActivity, so that its
        // WebView can be inspected.
        val termsPage = launch(TosActivity::class.java, nextStarted(screen))
        assertTrue(shadowOf(termsPage.all<WebView>().single()).lastLoadedUrl.endsWith("/tac/BravaBex/fr"))

        val legal = launch(TosActivity::class.java, TosActivity.createDefaultIntent(app))
        // The sales conditions and accepted payment methods open in the browser.
        for (id in listOf(R.id.all_cgv, R.id.payment_mean_button)) {
            legal.findViewById<Button>(id).performClick()
            // If a button starts an intent with no URI, dataString!! fails the test with a
            // NullPointerException.
            assertTrue(nextStarted(legal).dataString!!.startsWith(app.getString(R.string.api_statics_endpoint)))
        }
        // Unlike the two buttons above, the privacy button loads its page into this screen's
        // WebView.
        legal.findViewById<Button>(R.id.politics).performClick()
        idle()
        assertTrue(shadowOf(legal.all<WebView>().single()).lastLoadedUrl.endsWith("/privacy/fr"))
    }
}
