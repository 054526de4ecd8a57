/*
 * Shows one selected SpinnerItem in a FrameLayout by inflating the item's own selected-state
 * layout into the frame.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bravabex.ui.util.databinding.SpinnerItem

/** The collapsed view of a custom spinner: a frame showing the selected item. */
object SpinnerBindingAdapter {

    /** Shows item in its selected layout; null empties the frame. */
    @JvmStatic
    @BindingAdapter("selectedItem")
    fun setItem(frame: FrameLayout, item: SpinnerItem?) {
        // Cleared first so the frame never holds more than one selected view; a null item leaves
        // the frame empty.
        frame.removeAllViews()
        if (item == null) return
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(frame.context), item.selectedLayoutRes, frame, true)
        binding.setVariable(item.selectedBRId, item)
        // Bound immediately so the frame shows the item without waiting for a later rebind.
        binding.executePendingBindings()
    }
}
