/*
 * Maps each place to a FullSuggestionItem through SearchItemFactory, tagging every item with the
 * same query.
 */
package app.suggestions

internal class PlaceSuggestionMapper(private val query: String) {

    fun toPlaceSuggestions(places: List<PlaceSuggestion>): List<SuggestionItem> = places.map { suggestion ->
        SearchItemFactory.toSearchItem(
            suggestion,
            query = query
        )
    }
}
