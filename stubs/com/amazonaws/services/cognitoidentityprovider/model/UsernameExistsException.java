// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when the user name is taken.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class UsernameExistsException extends AmazonClientException {

    public UsernameExistsException(String message) {
        super(message);
    }
}
