/*
 * Binds a VehicleTypeFilterSpinner's Maybe<VehicleType> selection both ways, and maps each vehicle
 * type, or none, to a drawable and a string.
 */
@file:JvmName("VehicleTypeFilterBindings")

package app.binding.input

import android.view.View
import android.widget.AdapterView
import androidx.databinding.InverseBindingListener
import app.util.Maybe
import com.bravabex.domain.onstreet.VehicleType
import com.bravabex.live.R
import com.bravabex.ui.view.VehicleTypeFilterSpinner

internal fun VehicleTypeFilterSpinner.setAvailableFilters(availableFilters: List<VehicleType>) {
    setAvailableFilters(availableFilters)
}

internal fun VehicleTypeFilterSpinner.bindSelectedFilter(
    selectedFilter: Maybe<VehicleType>,
    filterListener: InverseBindingListener?
) {
    // Assigned on every call, with no comparison to a previous value, unlike the date and month
    // bindings.
    this.selectedFilter = selectedFilter
    setOnItemSelectedListener(
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Every item selection notifies filterListener; a cleared selection is ignored.
                filterListener?.onChange()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    )
}

internal fun VehicleTypeFilterSpinner.getSelectedFilter(): Maybe<VehicleType> {
    return selectedFilter
}

internal fun VehicleType?.iconResource(): Int {
    val iconRes = when (this) {
        // Null gets its own icon and label here, whereas AssociatedVehicleType maps null to the
        // car resources.
        null -> R.drawable.ic_filter_wired
        VehicleType.CAR -> R.drawable.ic_filter_car
        VehicleType.TRUCK -> R.drawable.ic_filter_truck
        VehicleType.MOTORBIKE -> R.drawable.ic_filter_moto
    }
    return iconRes
}

internal fun VehicleType?.labelResource(): Int {
    // The when is an exhaustive expression, so adding a VehicleType constant fails compilation
    // until it has a label here and an icon above.
    val labelRes = when (this) {
        null -> R.string.vehicle_type_none
        VehicleType.CAR -> R.string.vehicle_type_car
        VehicleType.TRUCK -> R.string.vehicle_type_truck
        VehicleType.MOTORBIKE -> R.string.vehicle_type_motorbike
    }
    return labelRes
}
