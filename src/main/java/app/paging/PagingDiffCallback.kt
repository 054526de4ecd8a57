/*
 * Delegates both identity and content checks to the items themselves, so each DiffItem type
 * defines its own diffing rules.
 */
package app.paging

import androidx.recyclerview.widget.DiffUtil
import com.bravabex.ui.util.databinding.DiffItem

object PagingDiffCallback : DiffUtil.ItemCallback<DiffItem>() {
    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.areItemsTheSame(newItem)

    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean =
        oldItem.areContentsTheSame(newItem)
}
