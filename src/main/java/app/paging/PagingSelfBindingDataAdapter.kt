/*
 * Shows paged DiffItems, letting each item pick its layout: the item's layout resource is its view
 * type, which onCreateViewHolder inflates through data binding.
 */
package app.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bravabex.ui.util.databinding.DiffItem

class PagingSelfBindingDataAdapter(context: Context, diffCallback: DiffUtil.ItemCallback<DiffItem>) :
    PagingDataAdapter<DiffItem, BindingViewHolder>(diffCallback) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The non-null assertion relies on placeholders being off, as setupPaging configures them;
        // otherwise an unloaded position would give null.
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)!!
        return item.dropDownLayoutRes
    }
}
