// Stand-in for Amplify Auth (not served): a social sign-in provider.
package com.amplifyframework.auth;

public final class AuthProvider {

    private final String providerKey;

    private AuthProvider(String providerKey) {
        this.providerKey = providerKey;
    }

    public static AuthProvider google() {
        return new AuthProvider("Google");
    }

    public static AuthProvider apple() {
        return new AuthProvider("SignInWithApple");
    }

    public String getProviderKey() {
        return providerKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthProvider && providerKey.equals(((AuthProvider) o).providerKey);
    }

    @Override
    public int hashCode() {
        return providerKey.hashCode();
    }

    @Override
    public String toString() {
        return "AuthProvider{" + providerKey + "}";
    }
}
