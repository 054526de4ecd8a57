/*
 * Leading row holding the typed query, placed before latest items on blank queries.
 */
package app.suggestions

class SearchTermItem(
    val searchedTerms: String
) : SuggestionItem()
