// Stand-in for Amplify Auth (not served): the next step of an attribute update.
package com.amplifyframework.auth.result.step;

public final class AuthNextUpdateAttributeStep {

    private final AuthUpdateAttributeStep updateAttributeStep;

    public AuthNextUpdateAttributeStep(AuthUpdateAttributeStep updateAttributeStep) {
        this.updateAttributeStep = updateAttributeStep;
    }

    public AuthUpdateAttributeStep getUpdateAttributeStep() {
        return updateAttributeStep;
    }

    @Override
    public String toString() {
        return "AuthNextUpdateAttributeStep{" + updateAttributeStep + "}";
    }
}
