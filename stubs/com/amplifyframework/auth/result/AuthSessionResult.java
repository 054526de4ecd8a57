// Stand-in for Amplify Auth (not served): a session value that is there, or the error saying why not.
package com.amplifyframework.auth.result;

import com.amplifyframework.auth.AuthException;

public final class AuthSessionResult<T> {

    private final T value;
    private final AuthException error;

    private AuthSessionResult(T value, AuthException error) {
        this.value = value;
        this.error = error;
    }

    public static <T> AuthSessionResult<T> success(T value) {
        return new AuthSessionResult<>(value, null);
    }

    public static <T> AuthSessionResult<T> failure(AuthException error) {
        return new AuthSessionResult<>(null, error);
    }

    /** Null on failure. */
    public T getValue() {
        return value;
    }

    /** Null on success. */
    public AuthException getError() {
        return error;
    }
}
