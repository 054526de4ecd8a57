/*
 * Maps each place suggestion to a FullSuggestionItem carrying the query, through
 * SuggestionItemFactory, keeping order and count.
 */
package app.suggestions

internal class FullSuggestionMapper(private val query : String) {
    fun toFullSuggestions(suggestions: List<PlaceSuggestion>): List<SuggestionItem> = suggestions.map { placeSuggestion ->
        SuggestionItemFactory.toSuggestionItem(
            placeSuggestion,
            query = query
        )
    }
}
