/*
 * Builds the items used by PlaceSuggestionMapper and RecentAndResultsCombiner: a one-element
 * SearchTermItem list for the query, a FullSuggestionItem per search result and a
 * PlaceSuggestionItem per latest item.
 */
package app.suggestions

internal object SearchItemFactory {
    fun recentSearches(query: String): List<SuggestionItem> = searchTermList(query)
    fun toSearchItem(suggestion: PlaceSuggestion, query: String): SuggestionItem =
        toFullSearchItem(suggestion, query)

    /**
     * Every returned item shares the same query, and the list keeps the input order.
     */
    fun toSearchItems(places: List<PlaceSuggestion>, query: String): List<SuggestionItem> =
        wrapSearchPlaces(places, query)

    private fun searchTermList(query: String) =
        listOf<SuggestionItem>(SearchTermItem(query))

    private fun toFullSearchItem(suggestion: PlaceSuggestion, searchedTerms: String) =
        FullSuggestionItem(suggestion, searchedTerms)

    private fun wrapSearchPlaces(
        places: List<PlaceSuggestion>,
        query: String
    ) = places.map { suggestion -> PlaceSuggestionItem(suggestion, query) }
}
