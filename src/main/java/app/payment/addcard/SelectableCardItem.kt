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
<<<<<<< HEAD
    val layout: Int = R.layout.view_add_selectable_card,
    // Data binding variable id used to bind this item into the layout
    val variable: Int = 11
=======
    override val dropDownLayoutRes: Int = R.layout.view_add_selectable_card,
    // Data binding variable id used to bind this item into the layout
    override val dropDownBRId: Int = 11
>>>>>>> main
) : DiffItem {
    override val dropDownLayoutRes: Int
        get() = layout

    override val dropDownBRId: Int
        get() = variable


    /**
     * Gives the bound layout a way to invoke the onClick callback.
     */
    fun performClick() {
        onClick()
    }
}
