// Stand-in for Amplify Auth (not served): the outcome of a password reset request and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;

public final class AuthResetPasswordResult {

    private final AuthNextResetPasswordStep nextStep;

    public AuthResetPasswordResult(AuthNextResetPasswordStep nextStep) {
        this.nextStep = nextStep;
    }

    /** True when nothing is left to do. */
    public boolean isPasswordReset() {
        return nextStep.getResetPasswordStep() == AuthResetPasswordStep.DONE;
    }

    public AuthNextResetPasswordStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthResetPasswordResult{nextStep=" + nextStep + "}";
    }
}
