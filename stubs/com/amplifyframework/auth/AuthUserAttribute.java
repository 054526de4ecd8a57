// Stand-in for Amplify Auth (not served): a user attribute and its value.
package com.amplifyframework.auth;

public final class AuthUserAttribute {

    private final AuthUserAttributeKey key;
    private final String value;

    public AuthUserAttribute(AuthUserAttributeKey key, String value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        this.key = key;
        this.value = value;
    }

    public AuthUserAttributeKey getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
