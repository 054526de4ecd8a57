// Stand-in for Amplify Auth (not served): what comes next in a sign-up.
package com.amplifyframework.auth.result.step;

public enum AuthSignUpStep {
    CONFIRM_SIGN_UP_STEP,
    DONE
}
