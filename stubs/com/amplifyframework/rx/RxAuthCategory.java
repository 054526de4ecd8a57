// Stand-in for Amplify's RxJava bindings (not served): the Auth calls the app makes, as RxJava 3 types; each runs on subscription against UserPoolStandIn.
package com.amplifyframework.rx;

import android.app.Activity;

import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.UserPoolStandIn;
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class RxAuthCategory {

    RxAuthCategory() {
    }

    public Single<AuthSignUpResult> signUp(String username, String password, AuthSignUpOptions options) {
        // No network call is made, and the user pool is UserPoolStandIn; a null options object
        // reaches it as a null attribute list.
        return Single.fromCallable(() -> UserPoolStandIn.signUp(username, password,
                options == null ? null : options.getUserAttributes()));
    }

    public Single<AuthSignUpResult> confirmSignUp(String username, String confirmationCode) {
        return Single.fromCallable(() -> UserPoolStandIn.confirmSignUp(username, confirmationCode));
    }

    public Single<AuthSignUpResult> resendSignUpCode(String username) {
        return Single.fromCallable(() -> UserPoolStandIn.resendSignUpCode(username));
    }

    public Single<AuthSignInResult> signIn(String username, String password) {
        return Single.fromCallable(() -> UserPoolStandIn.signIn(username, password));
    }

    public Single<AuthSignInResult> confirmSignIn(String challengeResponse) {
        return Single.fromCallable(() -> UserPoolStandIn.confirmSignIn(challengeResponse));
    }

    public Single<AuthSignInResult> signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                                          AWSCognitoAuthWebUISignInOptions options) {
        // The activity and options are ignored and no browser opens, while Amplify starts the
        // hosted sign-in page in a browser from that activity.
        return Single.fromCallable(() -> UserPoolStandIn.signInWithSocialWebUI(provider));
    }

    public Single<AuthSession> fetchAuthSession() {
        return Single.fromCallable(() -> (AuthSession) UserPoolStandIn.fetchAuthSession());
    }

    public Single<AuthResetPasswordResult> resetPassword(String username) {
        return Single.fromCallable(() -> UserPoolStandIn.resetPassword(username));
    }

    public Completable confirmResetPassword(String newPassword, String confirmationCode) {
        return Completable.fromAction(() -> UserPoolStandIn.confirmResetPassword(newPassword, confirmationCode));
    }

    public Completable updatePassword(String oldPassword, String newPassword) {
        return Completable.fromAction(() -> UserPoolStandIn.updatePassword(oldPassword, newPassword));
    }

    public Single<AuthUpdateAttributeResult> updateUserAttribute(AuthUserAttribute attribute) {
        return Single.fromCallable(() -> UserPoolStandIn.updateUserAttribute(attribute));
    }

    public Completable confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode) {
        return Completable.fromAction(() -> UserPoolStandIn.confirmUserAttribute(attributeKey, confirmationCode));
    }
}
