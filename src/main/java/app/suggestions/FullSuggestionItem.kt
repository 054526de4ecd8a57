/*
 * Suggestion row pairing a places-repository result with the query that found it.
 */
package app.suggestions

data class FullSuggestionItem(
    val suggestion: PlaceSuggestion,
    val searchedTerms: String
) : SuggestionItem()
