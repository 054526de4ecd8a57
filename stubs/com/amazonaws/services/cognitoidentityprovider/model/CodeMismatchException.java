// Stand-in for the AWS Cognito Identity Provider SDK (not served): error raised when the confirmation code is not the one sent.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonClientException;

/**
 * Extends AmazonClientException directly; in the SDK this class is an AmazonServiceException, with
 * error and status codes.
 */
public class CodeMismatchException extends AmazonClientException {

    public CodeMismatchException(String message) {
        super(message);
    }
}
