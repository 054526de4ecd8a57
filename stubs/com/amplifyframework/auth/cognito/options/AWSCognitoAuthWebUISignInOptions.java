// Stand-in for the Amplify Cognito plugin (not served): options of the hosted web sign-in page.
package com.amplifyframework.auth.cognito.options;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AWSCognitoAuthWebUISignInOptions {

    private final Map<String, String> signInQueryParameters;
    private final String browserPackage;

    private AWSCognitoAuthWebUISignInOptions(Map<String, String> signInQueryParameters, String browserPackage) {
        this.signInQueryParameters = signInQueryParameters;
        this.browserPackage = browserPackage;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "AWSCognitoAuthWebUISignInOptions{query=" + signInQueryParameters + ", browser=" + browserPackage + "}";
    }

    public static final class Builder {
        private final Map<String, String> signInQueryParameters = new HashMap<>();
        private String browserPackage;

        private Builder() {
        }

        public Builder signInQueryParameters(Map<String, String> parameters) {
            signInQueryParameters.clear();
            signInQueryParameters.putAll(parameters);
            return this;
        }

        public Builder browserPackage(String browserPackage) {
            this.browserPackage = browserPackage;
            return this;
        }

        public AWSCognitoAuthWebUISignInOptions build() {
            return new AWSCognitoAuthWebUISignInOptions(
                    Collections.unmodifiableMap(new HashMap<>(signInQueryParameters)), browserPackage);
        }
    }
}
