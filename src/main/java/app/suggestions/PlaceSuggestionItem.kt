/*
 * Wraps a latest item for blank-query lists; not a data class, so equality is by identity.
 */
package app.suggestions

class PlaceSuggestionItem(
    val suggestion: PlaceSuggestion,
    val searchedTerms: String
) : SuggestionItem()
