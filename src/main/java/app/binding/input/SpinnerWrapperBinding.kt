/*
 * DiffItem wrapper bound through the generic spinner-wrapper layout.
 */
package app.binding.input

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.ui.util.databinding.SpinnerItem

/**
 * Wraps a [SpinnerItem] and reports clicks through [onClick].
 */
class SpinnerWrapperBinding(
    val wrappedSelfBinding: SpinnerItem,
    private val onClick: () -> Unit
) : DiffItem {
    override val dropDownLayoutRes: Int
        = R.layout.view_generic_spinner_wrapper
    override val dropDownBRId: Int = 11

    /**
     * Read once at construction, so later changes to the wrapped item's isEnabled are not
     * reflected.
     */
    val isClickable = wrappedSelfBinding.isEnabled

    fun performClick() = onClick.invoke()
}
