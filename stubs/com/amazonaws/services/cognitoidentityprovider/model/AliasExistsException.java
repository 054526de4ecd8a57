// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when another account already uses this email.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class AliasExistsException extends AmazonClientException {

    public AliasExistsException(String message) {
        super(message);
    }
}
