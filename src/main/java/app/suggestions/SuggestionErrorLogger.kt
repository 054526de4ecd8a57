/*
 * Logs a throwable as a Timber warning and lets the caller continue.
 */
package app.suggestions

import timber.log.Timber

internal class SuggestionErrorLogger {
    companion object {
        fun logError(throwable: Throwable) {
            Timber.w(throwable)
        }
    }
}
