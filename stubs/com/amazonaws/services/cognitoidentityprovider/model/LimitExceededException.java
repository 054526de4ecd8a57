// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when too many attempts.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class LimitExceededException extends AmazonClientException {

    public LimitExceededException(String message) {
        super(message);
    }
}
