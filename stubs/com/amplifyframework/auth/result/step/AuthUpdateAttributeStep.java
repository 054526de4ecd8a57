// Stand-in for Amplify Auth (not served): what comes next in an attribute update.
package com.amplifyframework.auth.result.step;

public enum AuthUpdateAttributeStep {
    CONFIRM_ATTRIBUTE_WITH_CODE,
    DONE
}
