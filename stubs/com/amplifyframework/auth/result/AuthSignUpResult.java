// Stand-in for Amplify Auth (not served): the outcome of a sign-up and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextSignUpStep;

public final class AuthSignUpResult {

    private final AuthNextSignUpStep nextStep;

    public AuthSignUpResult(AuthNextSignUpStep nextStep) {
        this.nextStep = nextStep;
    }

    public AuthNextSignUpStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthSignUpResult{nextStep=" + nextStep + "}";
    }
}
