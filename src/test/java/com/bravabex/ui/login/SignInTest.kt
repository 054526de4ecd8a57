/*
 * Drives the login flow activity opened with the navigator's login intent. Users are added to
 * UserPoolStandIn, confirmation codes are read from it and the signed-in email is checked on it.
 * The type helper fills the screen's first two text inputs in order as email and password, so
 * every test relies on that layout order. Each test presses the loading button and checks the next
 * started activity, the code dialog, inline errors or a shown dialog message.
 */
package com.bravabex.ui.login

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.widget.SwitchCompat
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.touch
import com.bravabex.ui.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 2: sign in, or sign up and confirm the email with the code sent. */
class SignInTest : AppTest() {

    /** The sign-in screen as the start opens it for a signed-out user. */
    private fun loginScreen() = launch(LoginFlowActivity::class.java, ActivityNavigator.loginIntent(app, null))

    private fun FragmentActivity.type(email: String, password: String) {
        // Destructuring takes the first two inputs and fails if there are fewer; any later inputs
        // stay untouched.
        val (emailInput, passwordInput) = all<TextInputEditText>()
        emailInput.setText(email)
        passwordInput.setText(password)
        // Idling lets validation run, so error text and the button's enabled state are current
        // afterwards.
        idle()
    }

    @Test
    fun signInWithEmailAndPasswordEntersTheApp() {
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        val screen = loginScreen()
        screen.type(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        val button = screen.all<LoadingButton>().single()
        // It looks like the screen's other buttons: as tall, with its words centred in the same colour.
        val other = screen.all<MaterialButton>().first { it !is LoadingButton }
        // Height, gravity and text colour are compared as lists, so one failure shows all three
        // values.
        assertEquals(listOf(other.height, other.gravity, other.currentTextColor), listOf(button.height, button.gravity, button.currentTextColor))
        touch(button)
        assertEquals(HomeActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals(DEFAULT_EMAIL, UserPoolStandIn.signedInEmail())
    }

    @Test
    fun signUpConfirmsTheEmailWithTheCodeThenAsksForTheTerms() {
        val email = "new.customer@example.fr"
        val screen = loginScreen()
        // Selecting tab 0 switches the form to sign-up before typing.
        screen.all<TabLayout>().single().getTabAt(0)!!.select()
        idle()
        screen.type(email, "Nouveau-2024")
        screen.all<LoadingButton>().single().performClick()
        lateinit var codeDialog: DialogFragment
        waitUntil {
            // The code dialog sits two fragment levels below the activity, so children of children
            // are searched.
            screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ValidateAccountWithCodeDialogFragment>()
                .firstOrNull()?.also { codeDialog = it } != null
        }
        val dialog = codeDialog.requireDialog()
        dialog.all<TextInputEditText>().single().setText(UserPoolStandIn.lastCodeFor(email))
        dialog.all<LoadingButton>().first().performClick()
        // A switch appearing marks the terms step, and by then the email must be confirmed and the
        // user signed in.
        waitUntil { screen.all<SwitchCompat>().isNotEmpty() }
        assertTrue(UserPoolStandIn.isConfirmed(email))
        assertEquals(email, UserPoolStandIn.signedInEmail())
        touch(screen.all<SwitchCompat>().first())
        touch(screen.all<LoadingButton>().single())
        assertEquals(SignupFlowActivity::class.java.name, nextStarted(screen).component?.className)
        // Accepting the terms is recorded on the backend account by the time the signup flow
        // starts.
        assertTrue(backend.account(email).tosAccepted)
    }

    @Test
    fun mistakesAreShownAndNothingIsSent() {
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        val screen = loginScreen()
        screen.type("camille.martin@", DEFAULT_PASSWORD)
        // An address with nothing after @ gets the invalid-email error on the first layout and
        // disables the button, so nothing can be sent.
        assertEquals(app.getString(R.string.a2_email_invalid), screen.all<TextInputLayout>().first().error?.toString())
        assertFalse(screen.all<LoadingButton>().single().isEnabled)

        screen.type(DEFAULT_EMAIL, "Wrong-pass1")
        screen.all<LoadingButton>().single().performClick()
        // A wrong password ends with the invalid-credentials dialog and leaves nobody signed in.
        waitUntil { shownDialogMessage() != null }
        assertEquals(app.getString(R.string.login_invalid_credentials), shownDialogMessage())
        assertNull(UserPoolStandIn.signedInEmail())
    }

    @Test
    fun socialSignInThatIsCancelledKeepsTheSignInScreen() {
        val screen = loginScreen()
        // Here the Google sign-in tap ends in a dialog message, leaving nobody signed in and no
        // activity started.
        screen.clickText(app.getString(R.string.signin_with_google))
        waitUntil { shownDialogMessage() != null }
        assertNull(UserPoolStandIn.signedInEmail())
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
