/*
 * Signals that the user is not authenticated and must log in first.
 */
package com.bravabex.domain.auth

class AuthenticationException : Exception("User is not authenticated, needs to login.") {
}
