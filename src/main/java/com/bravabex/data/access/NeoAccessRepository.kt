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
import io.reactivex.rxjava3.kotlin.toMaybe

class NeoAccessRepository(private val cognitoWrapper: CognitoWrapper) {

    fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Completable {
        // Passes null as the second argument, so no login or email is attached to the translated
        // error.
        return cognitoWrapper.changePassword(oldPassword, newPassword)
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable, null))
            }
    }

    fun changeTempPasswordWith(newPassword: String): Single<LoginState> {
        // The error is translated with the single-argument form, so no login context is given for
        // the user this sign-in continues.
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
     * The new email goes with the translated error, so a failure can refer to the address that was
     * rejected.
     */
    fun requestEmailChange(newEmail: String): Single<EmailChangeState> {
        return cognitoWrapper.requestEmailChange(newEmail)
            .map { it.toEmailChangeState() }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, newEmail))
            }
    }

    /**
     * Cognito errors here reach the caller untranslated, unlike the other calls, and the wrapper's
     * result value is dropped.
     */
    fun requestNewPassword(login: String): Completable {
        return cognitoWrapper.sendEmailForNewPassword(login)
            .ignoreElement()
    }

    fun resendValidationCode(login: String): Completable {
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
        return cognitoWrapper.terminatePasswordChangeWithValidationCode(login, password, code)
            .onErrorResumeNext { throwable ->
                Completable.error(translateCognitoError(throwable, null))
            }
    }

    fun signInWithSocial(type: SocialLoginType, activity: Activity): Single<LoginState> {
        val provider = when (type) {
            SocialLoginType.GOOGLE -> AuthProvider.google()
            SocialLoginType.APPLE -> AuthProvider.apple()
        }
        // The provider comes from an exhaustive `when`, so adding a SocialLoginType needs a
        // matching AuthProvider.
        return cognitoWrapper.signinWithSocial(activity, provider, userLocale)
            .map { it.toLoginState() }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable))
            }
    }

    fun signUpWith(login: String, password: String): Single<LoginState> {
        return cognitoWrapper.signup(login, password, userLocale)
            .map { it.toLoginState(login) }
            .onErrorResumeNext { throwable ->
                Single.error(translateCognitoError(throwable, login))
            }
    }

    /**
     * Login and password may be null and are passed to the wrapper as they are; the login is also
     * used to build the resulting LoginState.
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
     * Blocks the calling thread until logout finishes and rethrows its error, so it must not run
     * on the main thread.
     */
    fun blockingLogout() {
        logout().blockingAwait()
    }

    fun isLogged(): Single<Boolean> {
        return cognitoWrapper.isLogged()
    }

    /**
     * Completes empty when the session has no user pool tokens or no id token, so signed-out
     * callers get no value instead of an error.
     */
    fun getIdToken(): Maybe<String> {
        return cognitoWrapper.fetchSession()
            .flatMapMaybe { session: AWSCognitoAuthSession ->
                val tokens = session.userPoolTokens.value
                tokens?.idToken.toMaybe()
            }
    }
}
