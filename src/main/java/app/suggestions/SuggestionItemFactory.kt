/*
 * Creates the SearchTermItem list, FullSuggestionItem and PlaceSuggestionItem entries used by
 * CombinedSuggestionSource's mappers, all tagged with the query.
 */
package app.suggestions

internal object SuggestionItemFactory {
        fun recentSearches(query: String) = listOf<SuggestionItem>(SearchTermItem(query))

        fun toSuggestionItem(suggestion: PlaceSuggestion, query: String) =
            FullSuggestionItem(suggestion, query)

        fun toSuggestionItems(places: List<PlaceSuggestion>, query: String) =
            places.map { PlaceSuggestionItem(it, query) }
    }
