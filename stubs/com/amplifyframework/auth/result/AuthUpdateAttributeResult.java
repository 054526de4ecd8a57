// Stand-in for Amplify Auth (not served): the outcome of an attribute update and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;

public final class AuthUpdateAttributeResult {

    private final AuthNextUpdateAttributeStep nextStep;

    public AuthUpdateAttributeResult(AuthNextUpdateAttributeStep nextStep) {
        this.nextStep = nextStep;
    }

    public AuthNextUpdateAttributeStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthUpdateAttributeResult{nextStep=" + nextStep + "}";
    }
}
