package app.payment.addcard

import androidx.annotation.LayoutRes
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

/**
 * A list item whose click is forwarded to the supplied callback. Layout and binding variable can
 * be overridden per instance.
 */
class SelectableCardItem(
    private val onClick: () -> Unit,
    @LayoutRes
    override val dropDownLayoutRes: Int = R.layout.view_add_selectable_card,
    // Data binding variable id used to bind this item into the layout
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Gives the bound layout a way to invoke the onClick callback.
     */
    fun performClick() {
        onClick()
    }
}
