/*
 * Text given directly or as a string resource with format arguments, plus an optional action and
 * length.
 */
package ui.commons

import androidx.annotation.StringRes
import com.bravabex.ui.commons.ActionViewModel

class TextArgsItem(
    val text: String? = null,
    @StringRes val textRes: Int? = null,
    val args: Array<Any> = arrayOf(),
    val action: ActionViewModel? = null,
    val length: Int = 0,
)
