/*
 * Checks email syntax with Android's address pattern, ignoring surrounding whitespace.
 */
package app.auth

import android.util.Patterns

/**
 * Tells whether a typed address has the form of an email.
 */
class MailChecker {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
