/*
 * Covers leaving a session: the modal that signs in again, and sign-out from home's account tab.
 * modal adds a confirmed user but makes no signedIn call, launches the consents screen, and waits
 * for a ReSignInDialog to be showing. Its tests either sign in again in place, or close the modal
 * and expect the login flow to start with FLAG_ACTIVITY_CLEAR_TASK. The account-tab test confirms
 * the sign-out dialog and expects the same clear-task login intent.
 */
package com.bravabex.ui.login

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.consents.ConsentsActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.touch
import com.bravabex.ui.misc.views
import com.bravabex.ui.util.view.LoadingButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 43: sign out from the account tab; a refused session brings up the modal that signs in again. */
class SignOutTest : AppTest() {

    private fun modal(): Pair<ConsentsActivity, ReSignInDialog> {
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        val screen = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        lateinit var modal: ReSignInDialog
        waitUntil {
            screen.supportFragmentManager.fragments.filterIsInstance<ReSignInDialog>().firstOrNull()
                ?.also { modal = it }?.dialog?.isShowing == true
        }
        return screen to modal
    }

    @Test
    fun refusedSessionIsSignedInAgainInTheModal() {
        val (screen, modal) = modal()
        val dialog = modal.requireDialog()
        // The first two inputs are the email and password, in that order.
        val (email, password) = dialog.all<TextInputEditText>()
        email.setText("camille.martin@")
        password.setText(DEFAULT_PASSWORD)
        idle()
        // An incomplete email keeps the modal's button disabled; the full one enables it.
        assertFalse(dialog.all<LoadingButton>().single().isEnabled)
        email.setText(DEFAULT_EMAIL)
        idle()
        dialog.all<LoadingButton>().single().performClick()
        // Success removes the modal while the consents screen stays open beneath it.
        waitUntil { !modal.isAdded }
        assertEquals(DEFAULT_EMAIL, UserPoolStandIn.signedInEmail())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun closingTheModalLeavesForTheSignInFlow() {
        val (screen, modal) = modal()
        // The close control is the toolbar's only ImageButton, its navigation icon.
        modal.requireView().findViewById<View>(R.id.toolbar).all<ImageButton>().single().performClick()
        val next = nextStarted(screen)
        assertEquals(LoginFlowActivity::class.java.name, next.component?.className)
        // The clear-task flag, tested with a bitwise and, means the login screen replaces the
        // whole task.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun signOutFromTheAccountTab() {
        signedIn()
        val home = launch(HomeActivity::class.java, HomeActivity.createIntent(app))
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.my_account_entry
        idle()
        // The sign-out item stands in the account tab's toolbar.
        touch(views(home.findViewById<Toolbar>(R.id.toolbar)).filterIsInstance<TextView>().single { it.text == app.getString(R.string.a11_logout) })
        // Sign-out first asks for confirmation in an AlertDialog, and its positive button carries
        // out the sign-out.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val next = nextStarted(home)
        assertEquals(LoginFlowActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(UserPoolStandIn.signedInEmail())
    }
}
