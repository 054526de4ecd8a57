// Stand-in for Amplify Auth (not served): the outcome of a sign-in and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextSignInStep;

public final class AuthSignInResult {

    private final AuthNextSignInStep nextStep;

    public AuthSignInResult(AuthNextSignInStep nextStep) {
        this.nextStep = nextStep;
    }

    public AuthNextSignInStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthSignInResult{nextStep=" + nextStep + "}";
    }
}
