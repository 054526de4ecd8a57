/*
 * Checks referral codes entered through the promo-codes screen and counted on the referral
 * dashboard, against the stub backend. enterCode() signs in as the given account, types the code
 * and submits it without waiting for the outcome, so each test waits on the backend or on a dialog
 * itself. The dashboard tests sign back in as the default account before opening its dashboard,
 * because that account's code is the one the others used.
 */
package com.bravabex.ui.referral

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.texts
import com.bravabex.ui.promo.PromoCodesActivity
import com.bravabex.ui.util.view.LoadingButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Job 33: friends who enter the user's referral code show on the referral dashboard; the user's own code is refused. */
class ReferralTest : AppTest() {

    /**
     * Returns right after the click; callers wait for the outcome themselves.
     */
    private fun enterCode(email: String, code: String): PromoCodesActivity {
        signedIn(email)
        val screen = launch(PromoCodesActivity::class.java, PromoCodesActivity.newIntent(app))
        // Waits until the form is visible before typing into it.
        waitUntil { screen.first(EditText::class.java).isShown }
        screen.first(EditText::class.java).setText(code)
        screen.first(LoadingButton::class.java).performClick()
        return screen
    }

    @Test
    fun twoFriendsUsingTheCodeShowOnTheDashboard() {
        // The default account's code, which each friend below enters.
        val code = backend.account(DEFAULT_EMAIL).referralCode
        for (friend in listOf("ines.durand@example.fr", "hugo.petit@example.fr")) {
            enterCode(friend, code)
            // Waits for each friend in turn, so the next sign-in only happens once the backend has
            // recorded who referred this one.
            waitUntil { backend.account(friend)?.referredBy != null }
        }
        // Signs back in as the referrer, whose dashboard is checked.
        signedIn()
        val screen = launch(ReferralActivity::class.java, ReferralActivity.createIntent(app, ReferralActivity.ReferralTab.STATS))
        // The plural text for two accepted invitations, resolved from the same resources the
        // screen uses.
        val invited = app.resources.getQuantityString(R.plurals.referral_accepted_invitation, 2)
        waitUntil { screen.hasText(invited) }
        // The count shows as its own text, and no unformatted %d placeholder is left anywhere.
        assertTrue(screen.texts().contains("2") && !screen.hasText("%d"))
        assertEquals(2, backend.account(DEFAULT_EMAIL).sentReferrals)
    }

    @Test
    fun theDashboardStillShowsAfterARotation() {
        signedIn()
        // Built by hand instead of through launch, so the controller can recreate the activity as
        // a rotation does and be torn down in finally.
        val controller = Robolectric.buildActivity(ReferralActivity::class.java, ReferralActivity.createIntent(app)).setup()
        try {
            controller.recreate()
            // A fresh account has no accepted invitations, so the rebuilt dashboard should show
            // the zero plural.
            val invited = app.resources.getQuantityString(R.plurals.referral_accepted_invitation, 0)
            waitUntil { controller.get().hasText(invited) }
            assertTrue(controller.get().hasText(app.getString(R.string.referral_dashboard_tab)))
        } finally {
            // Runs even when an assertion fails, so the activity does not outlive the test.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theUsersOwnCodeIsRefused() {
        // The default account enters its own code.
        enterCode(DEFAULT_EMAIL, backend.account(DEFAULT_EMAIL).referralCode)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.referral_code_self_apply), message.toString())
        // The refused code adds no referral.
        assertEquals(0, backend.account(DEFAULT_EMAIL).sentReferrals)
    }
}
