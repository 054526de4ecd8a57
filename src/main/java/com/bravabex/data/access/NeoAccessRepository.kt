/*
 * Wraps a Cognito-backed authentication wrapper in Rx calls for the domain layer. Each repository
 * method forwards to CognitoWrapper, maps a successful step result to a LoginState or
 * EmailChangeState, and replaces errors with domain exceptions through translateCognitoError. The
 * top-level helpers do that mapping. The login given to a method is threaded into the resulting
 * state or exception so callers know which account it concerns, with null becoming an empty
 * string. translateCognitoError checks specific exceptions first and falls back to
 * extractCauseError for other AuthExceptions, while userLocale supplies the device locale to
 * sign-up and social sign-in.
 */
package com.bravabex.data.access

import android.app.Activity
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.bravabex.data.access.api.CognitoWrapper
import com.bravabex.domain.account.EmailChangeState
import com.bravabex.domain.login.LoginState
import com.bravabex.domain.login.SocialLoginType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import extensions.toMaybe
import androidx.annotation.VisibleForTesting
import com.amazonaws.AmazonClientException
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.TooManyFailedAttemptsException
import com.amazonaws.services.cognitoidentityprovider.model.TooManyRequestsException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep
import com.bravabex.domain.commons.NetworkConnectionException
import com.bravabex.domain.commons.UnknownWSException
import com.bravabex.domain.login.AccountExistsException
import com.bravabex.domain.login.AccountInvalidCredentialsException
import com.bravabex.domain.login.AccountInvalidPasswordException
import com.bravabex.domain.login.CodeSendingException
import com.bravabex.domain.login.ExpiredConfirmationCodeException
import com.bravabex.domain.login.InvalidConfirmationCodeException
import com.bravabex.domain.login.PendingAccountCreationException
import com.bravabex.domain.login.TooManyAuthAttemptsException
import logging.Logger
import java.io.IOException
import java.util.Locale

class NeoAccessRepository(private val cognitoWrapper: CognitoWrapper) {

    fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Completable {
        // Passes null as login, so any translated exception that carries a login holds an empty
        // string.
        return cognitoWrapper.changePassword(oldPassword, newPassword)
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable, null))
            }
    }

    fun changeTempPasswordWith(newPassword: String): Single<LoginState> {
        // Completes the temporary-password challenge; the resulting sign-in step decides the
        // status, with no login attached, so LoginState gets an empty string.
        return cognitoWrapper.confirmSignin(newPassword)
            .map { it.toLoginState() }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable))
            }
    }

    fun confirmEmailChangeOTP(otp: String): Completable {
        return cognitoWrapper.confirmEmailChange(otp)
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable))
            }
    }

    /**
     * The new email, not the account login, is given to translateCognitoError, so an
     * AliasExistsException becomes AccountExistsException(newEmail).
     */
    fun requestEmailChange(newEmail: String): Single<EmailChangeState> {
        return cognitoWrapper.requestEmailChange(newEmail)
            .map { it.toEmailChangeState() }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, newEmail))
            }
    }

    fun requestNewPassword(login: String): Completable {
        return cognitoWrapper.sendEmailForNewPassword(login)
            .ignoreElement()
    }

    fun resendValidationCode(login: String): Completable {
        // ignoreElement drops the wrapper's result so only success or the translated error reaches
        // the caller.
        return cognitoWrapper.resendCode(login)
            .ignoreElement()
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable, login))
            }
    }

    fun setNewPasswordWithCode(
        login: String?,
        password: String,
        code: String
    ): Completable {
        // Finishes a password reset with the validation code; null is passed as login, so
        // translated exceptions carry an empty string.
        return cognitoWrapper.terminatePasswordChangeWithValidationCode(login, password, code)
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable, null))
            }
    }

    fun signInWithSocial(type: SocialLoginType, activity: Activity): Single<LoginState> {
        // Exhaustive when over SocialLoginType picks the Amplify provider; the device locale is
        // sent along with it.
        val provider = when (type) {
            SocialLoginType.GOOGLE -> AuthProvider.google()
            SocialLoginType.APPLE -> AuthProvider.apple()
        }
        return cognitoWrapper.signinWithSocial(activity, provider, userLocale)
            .map { it.toLoginState() }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable))
            }
    }

    fun signUpWith(login: String, password: String): Single<LoginState> {
        // The sign-up step becomes DONE or NEEDS_VERIFICATION_CODE for this login; an existing
        // username surfaces as AccountExistsException(login).
        return cognitoWrapper.signup(login, password, userLocale)
            .map { it.toLoginState(login) }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, login))
            }
    }

    /**
     * Both arguments may be null; the login still reaches the state or exception, e.g. a
     * NotAuthorizedException with login null gives AccountInvalidCredentialsException("").
     */
    fun signinWith(login: String?, password: String?): Single<LoginState> {
        return cognitoWrapper.signin(login, password)
            .map { it.toLoginState(login) }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, login))
            }
    }

    fun submitValidationCode(login: String, code: String): Single<LoginState> {
        return cognitoWrapper.validateCode(login, code)
            .map { it.toLoginState(login) }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, login))
            }
    }

    fun logout(): Completable {
        return cognitoWrapper.logout()
    }

    /**
     * Blocks the calling thread until logout completes; a failure is rethrown rather than
     * delivered through Rx.
     */
    fun blockingLogout() {
        logout().blockingAwait()
    }

    fun isLogged(): Single<Boolean> {
        return cognitoWrapper.isLogged()
    }

    /**
     * Reads the id token from the current session's user pool tokens; when the token set has no
     * value, null is handed to toMaybe.
     */
    fun getIdToken(): Maybe<String> {
        return cognitoWrapper.fetchSession()
            .flatMap { session: AWSCognitoAuthSession ->
                val tokens = session.userPoolTokens.value
                tokens?.idToken.toMaybe()
            }
    }
}

/**
 * Looks past an AuthException to its cause: a Lambda validation failure whose message says
 * "already exists" means the account exists, and an Amazon client error caused by an IOException
 * means the network call failed; anything else becomes UnknownWSException holding the original
 * error.
 */
private fun extractCauseError(error: AuthException, login: String?): Throwable {
  val causeError = when {
    error.cause is UserLambdaValidationException
      && error.cause?.message?.contains("already exists") == true ->
        AccountExistsException(login ?: "")
    // Likely not connected to a network
    error.cause is AmazonClientException && error.cause?.cause is IOException ->
      NetworkConnectionException()
    else -> UnknownWSException("Unknown error from cognito", error)
  }
  return causeError
}

@VisibleForTesting
internal fun AuthUpdateAttributeResult.toEmailChangeState(): EmailChangeState {
  // Exhaustive over the update step: a required code confirmation maps to OTP_REQUIRED, a finished
  // update to SUCCESS.
  return when(nextStep.updateAttributeStep) {
    AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE -> EmailChangeState.OTP_REQUIRED
    AuthUpdateAttributeStep.DONE -> EmailChangeState.SUCCESS
  }
}

/**
 * Sign-up results carry the login as given, since it is non-null here.
 */
private fun AuthNextSignUpStep.toLoginState(login: String): LoginState {
  return when(signUpStep) {
    AuthSignUpStep.DONE
    -> LoginState(LoginState.Status.DONE, login)
    AuthSignUpStep.CONFIRM_SIGN_UP_STEP
    -> LoginState(LoginState.Status.NEEDS_VERIFICATION_CODE, login)
  }
}

@VisibleForTesting
internal fun translateCognitoError(
  error: Throwable,
  login: String? = null
): Throwable {
  // Branch order matters: the specific AuthException subtypes must come before the generic
  // AuthException branch, which would otherwise catch them and send them to extractCauseError.
  // Both Amplify and AWS SDK variants are checked because either library can raise them. Example:
  // CodeExpiredException yields ExpiredConfirmationCodeException, while an IllegalStateException
  // is returned unchanged.
  val translatedError = when {
    error is AuthException.InvalidPasswordException -> AccountInvalidPasswordException()
    // Rate limit exceeded
    error is LimitExceededException
      || error is AuthException.LimitExceededException
      || error is AuthException.TooManyRequestsException
      || error is TooManyRequestsException
      || error is TooManyFailedAttemptsException ->
        TooManyAuthAttemptsException(login ?: "")

    // Invalid credentials during login
    error is AuthException.NotAuthorizedException
    -> AccountInvalidCredentialsException(login ?: "")

    error is AuthException.CodeMismatchException
      || error is CodeMismatchException // And from 2 libs :)
    -> InvalidConfirmationCodeException()

    error is AuthException.CodeExpiredException
      || error is ExpiredCodeException // And from 2 libs :)
    -> ExpiredConfirmationCodeException()

    // Sending email/sms go wrong
    error is AuthException.CodeDeliveryFailureException
    -> CodeSendingException()

    // Existing account issues on login/create
    error is AliasExistsException
      || error is AuthException.AliasExistsException
      || error is UsernameExistsException
      || error is AuthException.UsernameExistsException
    -> AccountExistsException(login ?: "")

    // TODO Those two exception use exception to transport state
    // Unconfirmed login account
    error is AuthException.UserNotConfirmedException
    -> PendingAccountCreationException(
          LoginState(LoginState.Status.NEEDS_VERIFICATION_CODE, login ?: "")
        )

    // Account that needs a password reset
    error is AuthException.PasswordResetRequiredException
    -> PendingAccountCreationException(
      LoginState(LoginState.Status.NEEDS_PASSWORD_RESET, login ?: "")
    )

    // Check inner error
    error is AuthException
    -> extractCauseError(error, login)

    // Return original error
    else -> error
  }
  // Log the original error
  Logger.logError(error)
  // The original error, not the translated one, is passed to Logger.logError, so the log keeps the
  // Cognito detail that the domain exception drops.
  return translatedError
}

/**
 * Maps each handled sign-in step to a LoginState status, using an empty string when no login is
 * known.
 */
private fun AuthNextSignInStep.toLoginState(login: String? = null): LoginState {
  return when(signInStep) {
    AuthSignInStep.DONE
      -> LoginState(LoginState.Status.DONE, login ?: "")
    AuthSignInStep.CONFIRM_SIGN_UP
      -> LoginState(LoginState.Status.NEEDS_VERIFICATION_CODE, login ?: "")
    AuthSignInStep.RESET_PASSWORD
      -> LoginState(LoginState.Status.NEEDS_PASSWORD_RESET, login ?: "")
    AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD
      -> LoginState(LoginState.Status.NEEDS_NEW_PASSWORD, login ?: "")
    else -> TODO("Other possible login cases")
  }
}

/**
 * A getter, so each read gives the current default locale's toString form, such as en_US.
 */
internal val userLocale: String get() = Locale.getDefault().toString()
