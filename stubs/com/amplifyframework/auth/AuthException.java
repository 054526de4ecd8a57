// Stand-in for Amplify Auth (not served): the auth error and the kinds of it the app tells apart.
package com.amplifyframework.auth;

/**
 * Extends Exception directly, whereas Amplify's AuthException extends AmplifyException. Here, a
 * catch of AmplifyException does not see these errors.
 */
public class AuthException extends Exception {

    private final String recoverySuggestion;

    public AuthException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }

    public AuthException(String message, Throwable cause, String recoverySuggestion) {
        super(message, cause);
        this.recoverySuggestion = recoverySuggestion;
    }

    public String getRecoverySuggestion() {
        return recoverySuggestion;
    }

    /** The password does not meet the pool's password rules. */
    public static class InvalidPasswordException extends AuthException {
        public InvalidPasswordException(String message) {
            super(message, "Choose a password that meets the password rules.");
        }
    }

    /** Too many attempts of some kind; wait before trying again. */
    public static class LimitExceededException extends AuthException {
        public LimitExceededException(String message) {
            super(message, "Wait a while before trying again.");
        }
    }

    /** Too many requests in a short time. */
    public static class TooManyRequestsException extends AuthException {
        public TooManyRequestsException(String message) {
            super(message, "Wait a while before trying again.");
        }
    }

    /** Wrong user name or password, or an operation the user may not perform. */
    public static class NotAuthorizedException extends AuthException {
        public NotAuthorizedException(String message) {
            super(message, "Check the user name and password.");
        }
    }

    /** The confirmation code given is not the one that was sent. */
    public static class CodeMismatchException extends AuthException {
        public CodeMismatchException(String message) {
            super(message, "Enter the code that was sent last.");
        }
    }

    /** The confirmation code given is too old. */
    public static class CodeExpiredException extends AuthException {
        public CodeExpiredException(String message) {
            super(message, "Ask for a new code.");
        }
    }

    /** A code could not be sent. */
    public static class CodeDeliveryFailureException extends AuthException {
        public CodeDeliveryFailureException(String message) {
            super(message, "Check the address the code is sent to.");
        }
    }

    /** Another account already uses this email. */
    public static class AliasExistsException extends AuthException {
        public AliasExistsException(String message) {
            super(message, "Use another email address.");
        }
    }

    /** An account with this user name already exists. */
    public static class UsernameExistsException extends AuthException {
        public UsernameExistsException(String message) {
            super(message, "Sign in, or sign up with another user name.");
        }
    }

    /** The account was signed up but its code was never confirmed. */
    public static class UserNotConfirmedException extends AuthException {
        public UserNotConfirmedException(String message) {
            super(message, "Confirm the account with the code that was sent.");
        }
    }

    /** The account must set a new password through the reset flow before signing in. */
    public static class PasswordResetRequiredException extends AuthException {
        public PasswordResetRequiredException(String message) {
            super(message, "Reset the password.");
        }
    }
}
