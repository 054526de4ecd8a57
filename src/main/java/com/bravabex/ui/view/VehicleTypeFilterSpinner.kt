/*
 * The adapter holds the list of entries, with null first for "no filter". The spinner maps its
 * selected position onto that list in both directions. Replacing the list can shift positions, so
 * setAvailableFilters reads the choice before the change and writes it back after. A choice that
 * is no longer offered falls back to position 0.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import app.binding.input.iconResource
import app.binding.input.labelResource
import app.util.Maybe
import com.bravabex.domain.onstreet.VehicleType

/**
 * Spinner of vehicle-type filters for the on-street rates: its first entry is "no filter", then
 * one entry per available type, each with its icon and label.
 */
class VehicleTypeFilterSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private val filterAdapter = FilterAdapter()

    init {
        // Set in init so the spinner always has this adapter. Its list starts as just the
        // no-filter entry, so position 0 always exists.
        adapter = filterAdapter
    }

    /** Replaces the offered types; the current choice is kept when it is still offered. */
    fun setAvailableFilters(availableFilters: List<VehicleType>) {
        // Read before the list changes, since afterwards the same position may name another type.
        val current = selectedFilter
        // distinct drops repeated types, so [A, A, B] gives [null, A, B].
        filterAdapter.types = listOf<VehicleType?>(null) + availableFilters.distinct()
        selectedFilter = current
    }

    /** The chosen type, empty for "no filter"; a type that is not offered selects "no filter". */
    var selectedFilter: Maybe<VehicleType>
        get() = Maybe(filterAdapter.types.getOrNull(selectedItemPosition))
        set(value) {
            // indexOf gives -1 for a type not offered, which is raised to 0, the no-filter entry.
            // A null value looks up that same entry at 0.
            val position = filterAdapter.types.indexOf(value.value).coerceAtLeast(0)
            if (position != selectedItemPosition) {
                setSelection(position)
            }
        }

    private inner class FilterAdapter : BaseAdapter() {
        var types: List<VehicleType?> = listOf(null)
            set(value) {
                field = value
                // Tells the spinner to rebuild its rows for the new list.
                notifyDataSetChanged()
            }

        override fun getCount(): Int = types.size

        /**
         * Wrapped in Maybe, so even the no-filter entry returns a non-null item, as getItem's Any
         * return type requires.
         */
        override fun getItem(position: Int): Any = Maybe(types[position])

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * The closed view and the drop-down rows are built the same way, reusing the recycled
         * TextView when one is given.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            bind(convertView as? TextView ?: newRow(), types[position])

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            bind(convertView as? TextView ?: newRow(), types[position])

        private fun newRow(): TextView = TextView(context).apply {
            // 12dp converted to pixels for this screen and used for both the padding and the icon
            // gap; at density 2 that is 24 px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            setPadding(padding, padding, padding, padding)
            compoundDrawablePadding = padding
            gravity = Gravity.CENTER_VERTICAL
        }

        private fun bind(row: TextView, type: VehicleType?): TextView = row.apply {
            // labelResource and iconResource are called on the nullable type, so null, the
            // no-filter entry, goes through them too.
            setText(type.labelResource())
            setCompoundDrawablesRelativeWithIntrinsicBounds(type.iconResource(), 0, 0, 0)
        }
    }
}
