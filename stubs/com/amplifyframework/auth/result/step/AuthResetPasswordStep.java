// Stand-in for Amplify Auth (not served): what comes next in a password reset.
package com.amplifyframework.auth.result.step;

public enum AuthResetPasswordStep {
    CONFIRM_RESET_PASSWORD_WITH_CODE,
    DONE
}
