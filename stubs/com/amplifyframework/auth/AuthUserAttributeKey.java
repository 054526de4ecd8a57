// Stand-in for Amplify Auth (not served): the name of a user attribute.
package com.amplifyframework.auth;

public final class AuthUserAttributeKey {

    private final String keyString;

    private AuthUserAttributeKey(String keyString) {
        this.keyString = keyString;
    }

    public static AuthUserAttributeKey email() {
        return new AuthUserAttributeKey("email");
    }

    public static AuthUserAttributeKey locale() {
        return new AuthUserAttributeKey("locale");
    }

    public String getKeyString() {
        return keyString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthUserAttributeKey && keyString.equals(((AuthUserAttributeKey) o).keyString);
    }

    @Override
    public int hashCode() {
        return keyString.hashCode();
    }

    @Override
    public String toString() {
        return keyString;
    }
}
