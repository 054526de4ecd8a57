// Stand-in for Amplify Auth (not served): the attributes given at sign-up.
package com.amplifyframework.auth.options;

import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AuthSignUpOptions {

    private final List<AuthUserAttribute> userAttributes;

    private AuthSignUpOptions(List<AuthUserAttribute> userAttributes) {
        this.userAttributes = userAttributes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<AuthUserAttribute> getUserAttributes() {
        return userAttributes;
    }

    public static final class Builder {
        private final List<AuthUserAttribute> userAttributes = new ArrayList<>();

        private Builder() {
        }

        public Builder userAttribute(AuthUserAttributeKey key, String value) {
            userAttributes.add(new AuthUserAttribute(key, value));
            return this;
        }

        public AuthSignUpOptions build() {
            return new AuthSignUpOptions(Collections.unmodifiableList(new ArrayList<>(userAttributes)));
        }
    }
}
