// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when a sign-up check rejected the request.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class UserLambdaValidationException extends AmazonClientException {

    public UserLambdaValidationException(String message) {
        super(message);
    }
}
