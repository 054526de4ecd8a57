// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when too many requests.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class TooManyRequestsException extends AmazonClientException {

    public TooManyRequestsException(String message) {
        super(message);
    }
}
