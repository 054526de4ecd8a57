// Stand-in for Amplify Auth (not served): the outcome of an attribute update and its next step.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.result.step.AuthNextUpdateAttributeStep;
import com.amplifyframework.auth.result.step.AuthUpdateAttributeStep;

public final class AuthUpdateAttributeResult {

    private final AuthNextUpdateAttributeStep nextStep;

    public AuthUpdateAttributeResult(AuthNextUpdateAttributeStep nextStep) {
        this.nextStep = nextStep;
    }

    /** True when nothing is left to do. */
    public boolean isUpdated() {
        return nextStep.getUpdateAttributeStep() == AuthUpdateAttributeStep.DONE;
    }

    public AuthNextUpdateAttributeStep getNextStep() {
        return nextStep;
    }

    @Override
    public String toString() {
        return "AuthUpdateAttributeResult{nextStep=" + nextStep + "}";
    }
}
