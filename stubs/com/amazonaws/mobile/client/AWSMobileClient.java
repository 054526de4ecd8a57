// Stand-in for AWSMobileClient (not served): the two calls the app makes, against the same in-memory user pool as Amplify (UserPoolStandIn).
package com.amazonaws.mobile.client;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.ForgotPasswordState;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.cognito.UserPoolStandIn;

public final class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** Sets the new password if the reset code sent to this user is right; answers on the calling thread. */
    public void confirmForgotPassword(String username, String newPassword, String code,
                                      Callback<ForgotPasswordResult> callback) {
        // The SDK instead runs this request on a background thread and calls back from there.
        try {
            UserPoolStandIn.confirmForgotPassword(username, newPassword, code);
        } catch (AuthException e) {
            callback.onError(asServiceError(e));
            return;
        }
        callback.onResult(new ForgotPasswordResult(ForgotPasswordState.DONE));
    }

    public void signOut() {
        UserPoolStandIn.signOut();
    }

    /** This client reports the service's own error types, not Amplify's. */
    private static Exception asServiceError(AuthException e) {
        if (e instanceof AuthException.CodeMismatchException) {
            return new CodeMismatchException(e.getMessage());
        }
        if (e instanceof AuthException.CodeExpiredException) {
            return new ExpiredCodeException(e.getMessage());
        }
        if (e instanceof AuthException.LimitExceededException) {
            return new LimitExceededException(e.getMessage());
        }
        if (e instanceof AuthException.InvalidPasswordException) {
            return new InvalidPasswordException(e.getMessage());
        }
        return new AmazonClientException(e.getMessage());
    }
}
