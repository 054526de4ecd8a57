/*
 * Non-paged counterpart of PagingSelfBindingDataAdapter: it holds a plain list of DiffItems and
 * uses each item's layout resource as its view type, which it inflates with data binding.
 */
package app.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.ui.util.databinding.DiffItem

class SelfBindingAdapter(context: Context) :
    RecyclerView.Adapter<BindingViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<DiffItem> = ArrayList()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false))

    /**
     * Copies the given list into its own list, so edits to the caller's list show only after
     * another setItems; every row is redrawn without diffing.
     */
    fun setItems(contentModels: List<DiffItem>) {
        items.clear()
        items.addAll(contentModels)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].dropDownLayoutRes
}
