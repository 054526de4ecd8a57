/*
 * Binds one DiffItem into a data-binding row layout and keeps a reference to that item.
 */
package app.paging

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.ui.util.databinding.DiffItem

/**
 * A row of the self-binding adapters: the item it shows is bound to its layout's variable.
 */
class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; only bind changes it, so it always matches what the row shows.
     */
    var item: DiffItem? = null
        private set

    fun bind(item: DiffItem) {
        this.item = item
        // Applying the bindings at once makes the row show this item straight away, not a recycled
        // row's old content for a frame.
        binding.setVariable(item.dropDownBRId, item)
        binding.executePendingBindings()
    }
}
