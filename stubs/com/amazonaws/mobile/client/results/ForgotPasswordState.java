// Stand-in for AWSMobileClient (not served): where a forgotten-password flow stands.
package com.amazonaws.mobile.client.results;

public enum ForgotPasswordState {
    CONFIRMATION_CODE,
    DONE
}
