// Stand-in for Amplify Auth (not served): the next step of a password reset.
package com.amplifyframework.auth.result.step;

public final class AuthNextResetPasswordStep {

    private final AuthResetPasswordStep resetPasswordStep;

    public AuthNextResetPasswordStep(AuthResetPasswordStep resetPasswordStep) {
        this.resetPasswordStep = resetPasswordStep;
    }

    @Override
    public String toString() {
        return "AuthNextResetPasswordStep{" + resetPasswordStep + "}";
    }
}
