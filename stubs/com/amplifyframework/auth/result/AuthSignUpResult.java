// Stand-in for Amplify Auth (not served): the outcome of a sign-up and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;

public final class AuthSignUpResult {

    private final AuthNextSignUpStep nextStep;

    public AuthSignUpResult(AuthNextSignUpStep nextStep) {
        this.nextStep = nextStep;
    }

    /** True when nothing is left to do. */
    public boolean isSignUpComplete() {
        return nextStep.getSignUpStep() == AuthSignUpStep.DONE;
    }

    public AuthNextSignUpStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthSignUpResult{nextStep=" + nextStep + "}";
    }
}
