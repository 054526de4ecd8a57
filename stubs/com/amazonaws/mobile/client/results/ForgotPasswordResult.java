// Stand-in for AWSMobileClient (not served): the outcome of a forgotten-password call.
package com.amazonaws.mobile.client.results;

public final class ForgotPasswordResult {

    private final ForgotPasswordState state;

    public ForgotPasswordResult(ForgotPasswordState state) {
        this.state = state;
    }

    public ForgotPasswordState getState() {
        return state;
    }
}
