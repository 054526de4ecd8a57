/*
 * Robolectric tests of the password flows: a forgotten password reset through the emailed link, a
 * refused code, a change made from the account, and a temporary password replaced at first
 * sign-in. Accounts live in UserPoolStandIn, which the tests seed, read the sent code from, and
 * sign in against so the new password is put to use. Screens are searched with the login package's
 * view helpers, and each typed value is followed by idle() so the form's state has updated before
 * the next check.
 */
package com.bravabex.ui.password

import android.widget.TextView
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import com.bravabex.ui.login.all
import com.bravabex.ui.login.shownDialogMessage
import com.bravabex.ui.login.texts
import com.bravabex.ui.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Jobs 3 and 4: a forgotten password reset with the code sent by email; a password changed. */
class PasswordTest : AppTest() {

    private val newPassword = "Nouveau-2024"

    /** The email's reset link, opened by the screen the app declares for it. */
    private fun resetLink(nonce: String) = link("bravabex://password/reset?email=$DEFAULT_EMAIL&nonce=$nonce").also {
        // The manifest must resolve the link to the reset screen, so the test launches what a
        // tapped email link would open.
        assertEquals(ResetPasswordActivity::class.java.name, app.packageManager.resolveActivity(it, 0)?.activityInfo?.name)
    }

    @Test
    fun forgottenPasswordIsResetWithTheCodeSentByEmail() {
        // The account is created and confirmed first, so a reset can be asked for.
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        val login = launch(LoginFlowActivity::class.java, ActivityNavigator.loginIntent(app, null))
        // The forgot-password action is the login screen's MaterialButton that is not the
        // LoadingButton.
        login.all<MaterialButton>().first { it !is LoadingButton }.performClick()
        val form = launch(ForgotPasswordActivity::class.java, nextStarted(login))
        // An incomplete email must leave the send button disabled.
        form.all<TextInputEditText>().single().setText("camille.martin@")
        idle()
        assertFalse(form.all<LoadingButton>().single().isEnabled)
        form.all<TextInputEditText>().single().setText(DEFAULT_EMAIL)
        idle()
        form.all<LoadingButton>().single().performClick()
        // Sending is seen as a shown text containing the email.
        waitUntil { form.window.decorView.texts().any { DEFAULT_EMAIL in it } }

        val reset = launch(ResetPasswordActivity::class.java, resetLink(UserPoolStandIn.lastCodeFor(DEFAULT_EMAIL)))
        reset.all<TextInputEditText>().single().setText(newPassword)
        idle()
        reset.all<LoadingButton>().single().performClick()
        val back = app.getString(R.string.password_goback_login)
        waitUntil { back in reset.window.decorView.texts() }
        // Tapping the back-to-login text must start the login screen.
        reset.all<TextView>().first { it.text == back }.performClick()
        assertEquals(LoginFlowActivity::class.java.name, nextStarted(reset).component?.className)
        // Signs in with the new password, the step that puts the reset to use.
        UserPoolStandIn.signIn(DEFAULT_EMAIL, newPassword)
    }

    @Test
    fun aWrongCodeIsRefused() {
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        // A reset is requested so a code exists, and the link then carries a different code.
        UserPoolStandIn.resetPassword(DEFAULT_EMAIL)
        val reset = launch(ResetPasswordActivity::class.java, resetLink("000000"))
        reset.all<TextInputEditText>().single().setText(newPassword)
        idle()
        reset.all<LoadingButton>().single().performClick()
        waitUntil { shownDialogMessage() != null }
        assertEquals(app.getString(R.string.nonce_not_valid), shownDialogMessage())
    }

    @Test
    fun passwordIsChangedWithTheCurrentOne() {
        signedIn()
        val screen = launch(ChangePasswordActivity::class.java)
        // Destructured in layout order: the new-password field comes before the current one.
        val (newInput, oldInput) = screen.all<TextInputEditText>()
        oldInput.setText("Wrong-pass1")
        newInput.setText(newPassword)
        idle()
        screen.all<LoadingButton>().single().performClick()
        waitUntil { shownDialogMessage() != null }
        assertEquals(app.getString(R.string.password_not_valid), shownDialogMessage())

        // Retried on the same screen with the right current password.
        oldInput.setText(DEFAULT_PASSWORD)
        idle()
        screen.all<LoadingButton>().single().performClick()
        waitUntil { app.getString(R.string.password_change_success) in screen.window.decorView.texts() }
        UserPoolStandIn.signIn(DEFAULT_EMAIL, newPassword)
    }

    @Test
    fun temporaryPasswordIsReplacedAtSignIn() {
        // A user created with a temporary password must set a new one at sign-in.
        UserPoolStandIn.adminCreateUser(DEFAULT_EMAIL, "Temp-pass1")
        val login = launch(LoginFlowActivity::class.java, ActivityNavigator.loginIntent(app, null))
        val (email, password) = login.all<TextInputEditText>()
        email.setText(DEFAULT_EMAIL)
        password.setText("Temp-pass1")
        idle()
        login.all<LoadingButton>().single().performClick()
        // The login form drops to a single field for the new password.
        waitUntil { login.all<TextInputEditText>().size == 1 }
        login.all<TextInputEditText>().single().setText(newPassword)
        idle()
        login.all<LoadingButton>().single().performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted(login).component?.className)
        assertEquals(DEFAULT_EMAIL, UserPoolStandIn.signedInEmail())
    }
}
