// Stand-in for Amplify Auth (not served): the outcome of a sign-in and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;

public final class AuthSignInResult {

    private final AuthNextSignInStep nextStep;

    public AuthSignInResult(AuthNextSignInStep nextStep) {
        this.nextStep = nextStep;
    }

    /** True when nothing is left to do. */
    public boolean isSignInComplete() {
        return nextStep.getSignInStep() == AuthSignInStep.DONE;
    }

    public AuthNextSignInStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthSignInResult{nextStep=" + nextStep + "}";
    }
}
