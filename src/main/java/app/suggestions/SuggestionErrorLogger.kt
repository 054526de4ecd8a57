package app.suggestions

import gp.a_2

/**
 * Shared error hook for the combined source's place lookup.
 */
internal class SuggestionErrorLogger {
    companion object {
        fun logError(throwable: Throwable) {
            a_2.g(throwable)
        }
    }
}
