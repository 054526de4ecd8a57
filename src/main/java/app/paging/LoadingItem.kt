/*
 * A DiffItem carrying loading, retry and error state; retry() runs the supplied callback, and the
 * layout and binding variable can be overridden.
 */
package app.paging

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class LoadingItem(
    val isLoading: Boolean,
    val isRetryPossible: Boolean,
    val error: Int,
    private val doRetry: () -> Unit,
    private val layout: Int = R.layout.view_page_loading_and_error,
    // data binding variable id the item is bound to
    private val variable: Int = 11,
) : DiffItem {
    fun retry() = doRetry()
    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable
}
