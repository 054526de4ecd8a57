/*
 * A list row for the commons_list_text_info layout whose text is either a literal string or a
 * string resource.
 */
package ui.commons

import android.content.Context
import androidx.annotation.StringRes
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class TextInfoItem(
    @StringRes private val textRes: Int = 0,
    private val text: String? = null,
    override val dropDownLayoutRes: Int = R.layout.commons_list_text_info,
    override val dropDownBRId: Int = 11,
) : DiffItem {
    /**
     * The literal text wins, and textRes is looked up only when text is null.
     */
    fun resolveText(context: Context): CharSequence {
        return text ?: context.getText(textRes)
    }
}
