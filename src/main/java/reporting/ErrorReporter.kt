/*
 * Forwards a failure the user was shown to the app's logger, unchanged.
 */
package reporting

import logging.Logger

/** Reports a failure the user was shown, to the app's log. */
object ErrorReporter {
    fun report(error: Throwable) = Logger.logError(error)
}
