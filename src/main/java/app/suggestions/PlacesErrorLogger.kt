/*
 * Logs a throwable at warning level through Timber without rethrowing it.
 */
package app.suggestions

import timber.log.Timber

internal class PlacesErrorLogger {
    companion object {
        fun logError(throwable: Throwable) {
            Timber.w(throwable)
        }
    }
}
