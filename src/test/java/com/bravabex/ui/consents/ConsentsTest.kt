/*
 * Checks the marketing and reminder opt-in switches. On their own screen they mirror the account
 * and save changes, and after a sign-up one button on a sheet turns every opt-in on. The first
 * test reads the four switches in screen order, flips two of them and saves. The second test
 * starts the sign-up flow and presses the sheet's button. It then checks the home intent that
 * follows and the backend account.
 */
package com.bravabex.ui.consents

import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.SignupFlowActivity
import com.bravabex.ui.login.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.util.view.LoadingButton
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 6: the marketing and reminder opt-ins, on their screen and after a sign-up. */
class ConsentsTest : AppTest() {

    @Test
    fun optInsAreShownAndSaved() {
        signedIn()
        val screen = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        // The first switch turning on is taken as the account having loaded, which relies on that
        // seeded opt-in being true.
        waitUntil { screen.all<SwitchMaterial>().first().isChecked }
        val account = backend.defaultAccount()
        // The destructuring follows the screen's order: reminder email, reminder push, marketing
        // email, marketing push.
        val (reminderEmail, reminderPush, comEmail, comPush) = screen.all<SwitchMaterial>()
        assertEquals(listOf(account.reminderEmail, account.reminderPush, account.comEmail, account.comPush),
            listOf(reminderEmail, reminderPush, comEmail, comPush).map { it.isChecked })
        // Each new value is the opposite of the stored one, so the save has to change the backend.
        val (email, reminder) = !account.comEmail to !account.reminderEmail
        comEmail.isChecked = email
        reminderEmail.isChecked = reminder
        idle()
        screen.clickText(app.getString(R.string.save))
        // Saving finishes the screen, so the backend is checked once the screen is finishing.
        waitUntil { screen.isFinishing }
        assertEquals(email to reminder, backend.defaultAccount().comEmail to backend.defaultAccount().reminderEmail)
    }

    @Test
    fun afterASignUpTheSheetAcceptsEveryOptIn() {
        val email = "new.customer@example.fr"
        signedIn(email)
        val screen = launch(SignupFlowActivity::class.java, SignupFlowActivity.createIntent(app, null, null, null))
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ConsentsFragment>().single()
        // The sheet is a dialog, so its button is found in the dialog window's view tree, not the
        // activity's; single requires exactly one LoadingButton.
        sheet.requireDialog().window!!.decorView.all<LoadingButton>().single().performClick()
        val home = nextStarted(screen)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The extra tells home that it opens right after a sign-up.
        assertTrue(home.getBooleanExtra("EXTRA_IS_AFTER_SIGNUP", false))
        with(backend.account(email)) { assertTrue(comEmail && comPush && reminderEmail && reminderPush) }
    }
}
