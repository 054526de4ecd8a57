/*
 * Trailing row carrying the query, appended after non-empty places results.
 */
package app.suggestions

class RecentSearchItem(
    val searchedTerms: String
) : SuggestionItem()
