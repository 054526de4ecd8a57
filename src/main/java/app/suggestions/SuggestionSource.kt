package app.suggestions

import gk.r_2

/**
 * Contract shared by the place-search sources; the blank-query and fallback handling lives in each
 * implementation.
 */
interface SuggestionSource {
    fun fetchSuggestions(query: String, userRequestedFallback: Boolean): r_2<List<SuggestionItem>>
}
