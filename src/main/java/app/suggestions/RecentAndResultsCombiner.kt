/*
 * Puts a SearchTermItem first, then each place as a PlaceSuggestionItem.
 */
package app.suggestions

internal class RecentAndResultsCombiner(private val query: String) {
    fun combineWithRecent(places: List<PlaceSuggestion>): List<SuggestionItem> =
        SearchItemFactory.recentSearches(query) + SearchItemFactory.toSearchItems(places,query)
}
