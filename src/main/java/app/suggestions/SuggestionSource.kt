/*
 * Contract for turning a query, plus a forced-fallback flag, into an asynchronous suggestion list.
 */
package app.suggestions

import io.reactivex.rxjava3.core.Single

interface SuggestionSource {
    fun fetchSuggestions(query: String, userRequestedFallback: Boolean): Single<List<SuggestionItem>>
}
