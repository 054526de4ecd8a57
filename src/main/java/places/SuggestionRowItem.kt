/*
 * Wraps one SuggestionItem as a drop-down row, deriving its icon, main text and secondary text
 * from the item's concrete type and forwarding a selection to the supplied callback. The when
 * expressions have no else branch, so a new SuggestionItem subtype must be added to each of them.
 */
package places

import android.content.Context
import app.suggestions.FullSuggestionItem
import app.suggestions.GoogleSuggestionItem
import app.suggestions.PlaceSuggestionItem
import app.suggestions.RecentSearchItem
import app.suggestions.SearchTermItem
import app.suggestions.SuggestionItem
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class SuggestionRowItem(
    private val suggestionItem: SuggestionItem,
    private val onItemSelected: (SuggestionItem) -> Unit,
    layout: Int = R.layout.suggestion_item,
    variable: Int = 11 // data binding variable id
) : DiffItem {

    /**
     * Place and full suggestions take their icon from their place type through placeTypeIcon.
     */
    val iconRes: Int = when (suggestionItem) {
        is RecentSearchItem -> R.drawable.ic_more
        is SearchTermItem -> R.drawable.ic_my_location_yellow
        is PlaceSuggestionItem -> suggestionItem.suggestion.type.placeTypeIcon()
        is FullSuggestionItem -> suggestionItem.suggestion.type.placeTypeIcon()
        is GoogleSuggestionItem -> R.drawable.ic_location_suggestion
    }

    /**
     * A Context is needed only for the two fixed-string cases; place items use their name and
     * Google items their full title.
     */
    fun getDisplayText(context: Context): String {
        return when (suggestionItem) {
            is RecentSearchItem -> context.getString(R.string.booking_see_more)
            is SearchTermItem -> context.getString(R.string.a10_reservation_mylocation)
            is PlaceSuggestionItem -> suggestionItem.suggestion.name
            is FullSuggestionItem -> suggestionItem.suggestion.name
            is GoogleSuggestionItem -> suggestionItem.title
        }
    }

    /**
     * Empty for recent-search and search-term items. E.g. the Google title "Cafe, 1 High St, Town"
     * gives "1 High St, Town", while a title without a comma gives "".
     */
    val text: String = when (suggestionItem) {
        is RecentSearchItem -> ""
        is SearchTermItem -> ""
        is PlaceSuggestionItem -> suggestionItem.suggestion.address.trim()
        is FullSuggestionItem -> suggestionItem.suggestion.address.trim()
        // the part of the title after the first comma
        is GoogleSuggestionItem -> suggestionItem.title.split(",", limit = 2).getOrNull(1)?.trim() ?: ""
    }

    /**
     * Passes the wrapped item, not this row, to the callback.
     */
    fun select() {
        onItemSelected(suggestionItem)
    }

    /**
     * Layout and binding variable come from the constructor, defaulting to suggestion_item and 11.
     */
    override val dropDownLayoutRes = layout

    override val dropDownBRId = variable
}
