/*
 * Rebuilds a container's children from a list on every call instead of diffing, inflating and
 * binding one data-binding layout per item.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.bravabex.ui.util.databinding.DiffItem

/** Fills a ViewGroup (mostly a vertical LinearLayout) with one bound row per item. */
object ListBindingAdapter {

    /** Each item is inflated from its own layout and bound under its own variable id; null empties the group. */
    @JvmStatic
    @BindingAdapter(value = ["items", "lifecycleOwner"], requireAll = false)
    fun setItems(container: ViewGroup, items: List<DiffItem>?, lifecycleOwner: LifecycleOwner?) {
        // Every update removes all rows first, so binding three items twice still gives three
        // rows, not six.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        // A null list leaves the container empty; attachToParent true adds each row to the
        // container as it is inflated.
        items?.forEach { item ->
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, item.dropDownLayoutRes, container, true)
            // Each item supplies its own layout and variable id, so one container can hold rows of
            // different kinds.
            binding.setVariable(item.dropDownBRId, item)
            binding.lifecycleOwner = lifecycleOwner
            // Binds at once so each row shows its data without waiting for a later rebind pass.
            binding.executePendingBindings()
        }
    }
}
