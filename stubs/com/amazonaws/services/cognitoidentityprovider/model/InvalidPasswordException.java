// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when the password breaks the password rules.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class InvalidPasswordException extends AmazonClientException {

    public InvalidPasswordException(String message) {
        super(message);
    }
}
