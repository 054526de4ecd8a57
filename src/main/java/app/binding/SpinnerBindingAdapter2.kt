/*
 * Two-way binds a Spinner's items and selection through a HintSpinnerAdapter. bindItems fills the
 * adapter, picks the matching row and installs a selection listener. That listener calls the
 * InverseBindingListener, which then reads the value back through getSelectedItem.
 */
package app.binding

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/** A plain Spinner over a list of values, with a hint row first while nothing is picked. */
object SpinnerBindingAdapter2 {

    /** Old values are the previous ones; the adapter is refilled only when items, formatter or hint change. */
    @JvmStatic
    @BindingAdapter(value = ["items", "selected", "formatter", "hint", "selectedAttrChanged"], requireAll = false)
    fun bindItems(
        spinner: Spinner,
        oldItems: List<*>?, oldSelected: Any?, oldFormatter: LabelFormatter?, oldHint: String?, oldListener: InverseBindingListener?,
        items: List<*>?, selected: Any?, formatter: LabelFormatter?, hint: String?, listener: InverseBindingListener?,
    ) {
        val current = spinner.adapter as? HintSpinnerAdapter
        // The adapter is created on the first bind and reused on later binds.
        val adapter = current ?: HintSpinnerAdapter(spinner.context).also { spinner.adapter = it }
        // The adapter is refilled only on a real change, so a bind where only the selection
        // changed does not reset its rows.
        if (current == null || items != oldItems || formatter != oldFormatter || hint != oldHint) {
            adapter.setFormatter(formatter ?: LabelFormatter.DEFAULT)
            // When there is a hint it takes row 0 and the items start at row 1; hint "Pick" with
            // [A, B] gives [Hint, A, B].
            adapter.setItems(listOfNotNull(hint?.let { HintSpinnerAdapter.Hint(it) }) + items.orEmpty())
        }
        // Picks the row of the first item equal to selected, else row 0; a null or unknown
        // selection shows the hint, or the first item when there is no hint.
        val position = (0 until adapter.count).firstOrNull { selected != null && adapter.getItem(it) == selected } ?: 0
        // Skipped when the row is already selected, so a binding pass does not select the same row
        // again.
        if (spinner.selectedItemPosition != position) spinner.setSelection(position)
        // A null listener removes any earlier one, leaving the spinner one-way.
        spinner.onItemSelectedListener = listener?.let {
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = it.onChange()
                override fun onNothingSelected(parent: AdapterView<*>?) = it.onChange()
            }
        }
    }

    /** The picked value, null while the hint is shown. */
    @JvmStatic
    @InverseBindingAdapter(attribute = "selected")
    fun getSelectedItem(spinner: Spinner): Any? = spinner.selectedItem
}
