/*
 * Wraps Amplify's Cognito auth plugin in RxJava types so callers get Single, Completable or Maybe
 * streams instead of callbacks. The init block registers the plugin and configures Amplify, so an
 * instance must exist before any call goes through RxAmplify.Auth. Most methods delegate to
 * RxAmplify.Auth and reduce each result to its next step. Sign-out and the username-based password
 * reset go through AWSMobileClient instead, with callbacks bridged onto the io scheduler.
 */
package com.bravabex.data.access.api

import android.app.Activity
import android.content.Context
import io.reactivex.rxjava3.schedulers.Schedulers
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.ForgotPasswordState
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.rx.RxAmplify
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import extensions.BrowserUtils

@Suppress("unused")
class CognitoWrapper(context: Context) {

    /**
     * Bridges the callback API to a Completable. It completes only when the result state is DONE;
     * any other state errors. A null result gives a null state and so fails with the message
     * "Unexpected state <null>".
     */
    private fun adaptTerminatePasswordWithLogin(
        username: String,
        newPassword: String,
        confirmationCode: String
    ): Completable =
        Completable.create { emitter ->
            AWSMobileClient.getInstance().confirmForgotPassword(
                username,
                newPassword,
                confirmationCode,
                object : Callback<ForgotPasswordResult?> {
                    override fun onResult(result: ForgotPasswordResult?) {
                        if (result?.state == ForgotPasswordState.DONE) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(IllegalStateException("Unexpected state <${result?.state}>"))
                        }
                    }

                    // RxJava rejects a null throwable, so a null exception from the callback is
                    // replaced with a RuntimeException.
                    override fun onError(e: Exception?) {
                        emitter.onError(e ?: RuntimeException("Unexpected null error from cognito"))
                    }
                })
        }.subscribeOn(Schedulers.io())

    /**
     * The plugin is added before configure, and configure receives the application context rather
     * than the Context passed in.
     */
    init {
        RxAmplify.addPlugin(AWSCognitoAuthPlugin())
        RxAmplify.configure(context.applicationContext)
    }

    fun changePassword(old: String, new: String): Completable = RxAmplify.Auth.updatePassword(old, new)

    fun confirmEmailChange(confirmationCode: String): Completable =
        RxAmplify.Auth.confirmUserAttribute(AuthUserAttributeKey.email(), confirmationCode)

    /**
     * Sends the new password as the answer to the pending sign-in challenge and emits the step
     * that follows.
     */
    fun confirmSignin(newPassword: String): Single<AuthNextSignInStep> =
        RxAmplify.Auth.confirmSignIn(newPassword).map { it.nextStep }

    /**
     * signOut runs inside fromAction on the io scheduler, so an exception it throws arrives as an
     * onError.
     */
    fun logout(): Completable =
        Completable.fromAction { AWSMobileClient.getInstance().signOut() }
            .subscribeOn(Schedulers.io())

    /**
     * The emitted result shows whether the new email still needs confirming; the code sent for it
     * is passed to confirmEmailChange.
     */
    fun requestEmailChange(newEmail: String): Single<AuthUpdateAttributeResult> =
        RxAmplify.Auth.updateUserAttribute(
            AuthUserAttribute(AuthUserAttributeKey.email(), newEmail)
        )

    fun resendCode(login: String): Single<AuthNextSignUpStep> =
        RxAmplify.Auth.resendSignUpCode(login).map { it.nextStep }

    /**
     * Starts the reset flow; the code this sends is later given to
     * terminatePasswordChangeWithValidationCode.
     */
    fun sendEmailForNewPassword(login: String): Single<AuthNextResetPasswordStep> =
        RxAmplify.Auth.resetPassword(login).map { it.nextStep }

    fun signin(login: String?, password: String?): Single<AuthNextSignInStep> =
        RxAmplify.Auth.signIn(login, password).map { it.nextStep }

    /**
     * The locale travels as a hosted-UI query parameter, and BrowserUtils chooses the browser
     * package used to show the page.
     */
    fun signinWithSocial(activity: Activity, authProvider: AuthProvider, locale : String): Single<AuthNextSignInStep> =
        RxAmplify.Auth.signInWithSocialWebUI(
            authProvider,
            activity,
            AWSCognitoAuthWebUISignInOptions.builder()
                .signInQueryParameters(mapOf("locale" to locale))
                .browserPackage(BrowserUtils.getPreferredBrowserPackage(activity))
                .build()
        ).map { it.nextStep }

    /**
     * The locale is stored as a Cognito user attribute at sign-up.
     */
    fun signup(login: String, password: String, locale: String): Single<AuthNextSignUpStep> =
        RxAmplify.Auth.signUp(
            login,
            password,
            AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.locale(), locale).build()
        ).map { it.nextStep }

    // RETURN Complete
    fun terminatePasswordChangeWithValidationCode(
        username: String?,
        newPassword: String,
        confirmationCode: String
    ): Completable =
        if(username==null) {
            // Without a username, Amplify confirms the reset from the new password and code alone;
            // with a username, the AWSMobileClient path is used.
            RxAmplify.Auth.confirmResetPassword(
                newPassword,
                confirmationCode
            )
        } else {
            adaptTerminatePasswordWithLogin(username, newPassword, confirmationCode)
        }

    fun validateCode(login: String, code: String): Single<AuthNextSignUpStep> =
        RxAmplify.Auth.confirmSignUp(login, code).map { it.nextStep }

    fun fetchSession(): Maybe<AWSCognitoAuthSession> =
            RxAmplify.Auth.fetchAuthSession().flatMapMaybe {
                // A signed-out session completes empty instead of erroring. The cast relies on the
                // session coming from the Cognito plugin added in init; any other session type
                // fails the stream with a ClassCastException.
                if (it.isSignedIn.not()) {
                    Maybe.empty()
                } else {
                    Maybe.just(it as AWSCognitoAuthSession)
                }
            }

    /**
     * Same fetch as fetchSession, but a signed-out user gives false instead of an empty result.
     */
    fun isLogged(): Single<Boolean> =
         RxAmplify.Auth.fetchAuthSession().map { it.isSignedIn }
}
