/*
 * Sealed base of every suggestion row, so a when over its subclasses can be exhaustive.
 */
package app.suggestions

sealed class SuggestionItem
