// Stand-in for Amplify Auth (not served): what comes next in a sign-in.
package com.amplifyframework.auth.result.step;

/**
 * Amplify defines further sign-in steps, and only these exist here.
 */
public enum AuthSignInStep {
    DONE,
    CONFIRM_SIGN_IN_WITH_NEW_PASSWORD,
    RESET_PASSWORD,
    CONFIRM_SIGN_UP
}
