// Stand-in for Amplify Auth (not served): the next step of a sign-up.
package com.amplifyframework.auth.result.step;

public final class AuthNextSignUpStep {

    /**
     * Amplify's next step also carries additional info and code delivery details, while this stub
     * keeps only the step.
     */
    private final AuthSignUpStep signUpStep;

    public AuthNextSignUpStep(AuthSignUpStep signUpStep) {
        this.signUpStep = signUpStep;
    }

    public AuthSignUpStep getSignUpStep() {
        return signUpStep;
    }

    @Override
    public String toString() {
        return "AuthNextSignUpStep{" + signUpStep + "}";
    }
}
