/*
 * Returns a SearchTermItem followed by one PlaceSuggestionItem per suggestion; empty input gives
 * just the term.
 */
package app.suggestions

internal class RecentAndResultsMapper(
    private val query: String
) {
        fun combineRecentAndResults(suggestions: List<PlaceSuggestion>): List<SuggestionItem> =
            SuggestionItemFactory.recentSearches(query) +
                    SuggestionItemFactory.toSuggestionItems(suggestions, query)
}
