/*
 * Describes an empty-state or info row, shown with the commons_empty_state layout by default. It
 * carries an optional title and info text as string resources with format arguments and HTML
 * flags, plus an image, display flags and a list of actions.
 */
package ui.commons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem

class InfoActionItem(
    @StringRes val titleRes: Int? = null,
    @DrawableRes val imageRes: Int = 0,
    @StringRes val infoRes: Int? = null,
    val actions: List<ActionViewModel> = emptyList(),
    /**
     * [R.layout.commons_empty_state] by default
     */
    override val dropDownLayoutRes: Int = R.layout.commons_empty_state,
    override val dropDownBRId: Int = 11,
    val infoArgs: Array<Any>? = null,
    val titleArgs: Array<Any>? = null,
    val isTitleHtml: Boolean = false,
    val isInfoHtml: Boolean = false,
    val focus: Boolean = false,
    val onInfoClick: (() -> Unit)? = null,
    val hideDefaultLogo: Boolean = false,
    val darkBackground: Boolean = false,
    /** Whether the commons_empty_state container is enabled. */
    val isEnabled: Boolean = true,
) : DiffItem {
    /**
     * Null when actions is empty, otherwise the list's first entry.
     */
    val firstAction: ActionViewModel? = actions.firstOrNull()
}
