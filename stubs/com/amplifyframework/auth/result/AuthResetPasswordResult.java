// Stand-in for Amplify Auth (not served): the outcome of a password reset request and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;

public final class AuthResetPasswordResult {

    private final AuthNextResetPasswordStep nextStep;

    public AuthResetPasswordResult(AuthNextResetPasswordStep nextStep) {
        this.nextStep = nextStep;
    }

    public AuthNextResetPasswordStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthResetPasswordResult{nextStep=" + nextStep + "}";
    }
}
