package app.util

import logging.logException

/**
 * Runs [closure] and returns its result, or null when it throws an [Exception], which is then logged.
 */
fun <U> tryOrNull(closure: () -> U?): U? {
    // Only Exception is caught; Errors still propagate. A closure that returns null looks the same
    // as a failure.
    return try {
        closure()
    } catch (e: Exception) {
        e.logException("tryOrNull silently caught an error")
        null
    }
}
