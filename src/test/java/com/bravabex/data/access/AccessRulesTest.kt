/*
 * Calls the app's NeoAccessRepository, taken from the dependency graph, against UserPoolStandIn.
 * materialize().blockingGet() turns a failed Single into a notification whose error the test can
 * inspect without catching.
 */
package com.bravabex.data.access

import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.AppTest
import com.bravabex.domain.login.AccountExistsException
import com.bravabex.domain.login.InvalidConfirmationCodeException
import com.bravabex.domain.login.LoginState
import com.bravabex.domain.login.PendingAccountCreationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in errors the login screens show: the user pool's refusals become the app's own. */
class AccessRulesTest : AppTest() {

    @Test
    fun userPoolRefusalsAreTranslated() {
        val access = provided<NeoAccessRepository>("neoAccessRepositoryProvider")
        UserPoolStandIn.addConfirmedUser(DEFAULT_EMAIL, DEFAULT_PASSWORD)
        // Signing up with an email already confirmed in the pool fails with
        // AccountExistsException.
        assertTrue(access.signUpWith(DEFAULT_EMAIL, DEFAULT_PASSWORD).materialize().blockingGet().error is AccountExistsException)
        val email = "new.customer@example.fr"
        assertEquals(LoginState.Status.NEEDS_VERIFICATION_CODE, access.signUpWith(email, DEFAULT_PASSWORD).blockingGet().status)
        // Signing in before confirming goes back to the code, for that email.
        val pending = access.signinWith(email, DEFAULT_PASSWORD).materialize().blockingGet().error as PendingAccountCreationException
        assertEquals(LoginState(LoginState.Status.NEEDS_VERIFICATION_CODE, email), pending.loginState)
        // Putting 0 in front makes the code differ from the last one sent for this email, so it
        // must be refused.
        assertTrue(access.submitValidationCode(email, "0" + UserPoolStandIn.lastCodeFor(email)).materialize().blockingGet().error is InvalidConfirmationCodeException)
    }
}
