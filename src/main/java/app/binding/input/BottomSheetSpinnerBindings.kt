/*
 * Data-binding setter and getter for a BottomSheetSpinner: the setter pushes the selected item,
 * the item list and the callbacks into the view, and the getter returns `selected` so the
 * InverseBindingListener can read the selection back after the view reports a change.
 */
@file:JvmName("BottomSheetSpinnerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.util.databinding.SpinnerItem
import com.bravabex.ui.view.BottomSheetSpinner

fun <T: SpinnerItem> BottomSheetSpinner.bindBottomSheetSpinner(availableItems: List<T>?,
                                                               selectedItem: T?,
                                                               changed: InverseBindingListener?,
                                                               onAddEvent: ChangeCallback?) {
    selected = selectedItem
    // The listeners are replaced only when a callback is supplied, so a null argument leaves any
    // earlier listener installed; a null list becomes an empty list.
    if (changed != null) {
        onSelectionChangedListener = {
            changed.onChange()
        }
    }
    this.items = availableItems ?: emptyList()
    if (onAddEvent != null) {
        onAddListener = onAddEvent::run
    }
}

fun BottomSheetSpinner.getSelectedItem() = selected
