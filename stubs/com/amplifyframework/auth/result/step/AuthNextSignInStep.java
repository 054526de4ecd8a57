// Stand-in for Amplify Auth (not served): the next step of a sign-in.
package com.amplifyframework.auth.result.step;

public final class AuthNextSignInStep {

    /**
     * Amplify's next step also carries additional info and code delivery details, while this stub
     * keeps only the step.
     */
    private final AuthSignInStep signInStep;

    public AuthNextSignInStep(AuthSignInStep signInStep) {
        this.signInStep = signInStep;
    }

    public AuthSignInStep getSignInStep() {
        return signInStep;
    }

    @Override
    public String toString() {
        return "AuthNextSignInStep{" + signInStep + "}";
    }
}
