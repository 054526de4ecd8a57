/*
 * The list of types is fixed at three entries in adapter order, so a position maps straight to a
 * type.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import app.binding.input.labelResource
import com.bravabex.domain.quote.AssociatedVehicleType

/**
 * Spinner of the vehicle types a subscription can be filtered by (car, motorbike, bike), each
 * shown with its label. selectedFilter is the type under the selection.
 */
class VehiculeTypeSubsSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSpinner(context, attrs) {

    private val types = listOf(AssociatedVehicleType.CAR, AssociatedVehicleType.MOTO, AssociatedVehicleType.BIKE)

    init {
        // Labels are read into strings once, here, in the same order as types.
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
            types.map { context.getString(it.labelResource()) })
    }

    /**
     * With no selection the position is -1, and this is null.
     */
    val selectedFilter: AssociatedVehicleType?
        get() = types.getOrNull(selectedItemPosition)

    fun setSelectedFilter(type: AssociatedVehicleType?) {
        // Null selects CAR. A type not in the list gives -1 and leaves the selection alone.
        val index = types.indexOf(type ?: AssociatedVehicleType.CAR)
        if (index >= 0 && index != selectedItemPosition) setSelection(index)
    }
}
