package app.suggestions

import gp.a_2

/**
 * Shared error hook for the places source's repository lookup.
 */
internal class PlacesErrorLogger {
    companion object {
        fun logError(throwable: Throwable) {
            a_2.g(throwable)
        }
    }
}
