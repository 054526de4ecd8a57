/*
 * Suggestion row for a Google API term-search result, keyed by its Google id.
 */
package app.suggestions

data class GoogleSuggestionItem(
    val googleId: String,
    val title: String,
    val searchedTerms: String
) : SuggestionItem()
