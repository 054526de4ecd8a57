package ui.commons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem

class InfoActionItem(
    @StringRes val titleRes: Int?,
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
) : DiffItem {
    /**
     * Computed once at construction from actions; it is null when actions is empty.
     */
    val firstAction: ActionViewModel? = actions.firstOrNull()
}
