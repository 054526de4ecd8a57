// Stand-in for the Amplify Cognito plugin (not served): the tokens of a signed-in user.
package com.amplifyframework.auth.cognito;

public final class AWSCognitoUserPoolTokens {

    private final String accessToken;
    private final String idToken;
    private final String refreshToken;

    public AWSCognitoUserPoolTokens(String accessToken, String idToken, String refreshToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** A JWT ("header.payload.signature", base64url) whose payload holds sub, email, token_use, iat and exp. */
    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
