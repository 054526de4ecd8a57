/*
 * Binds a VehiculeTypeSubsSpinner's AssociatedVehicleType selection both ways, and maps each type
 * to its drawable and string resources.
 */
@file:JvmName("SubscriptionTypeBindings")

package app.binding.input

import android.view.View
import android.widget.AdapterView
import androidx.databinding.InverseBindingListener
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import com.bravabex.ui.view.VehiculeTypeSubsSpinner

internal fun VehiculeTypeSubsSpinner.getSelectedFilter(): AssociatedVehicleType? {
    return selectedFilter
}

/**
 * Each call sets the selection first, then installs a new item-selected listener in place of any
 * earlier one.
 */
internal fun VehiculeTypeSubsSpinner.bindSelectedFilter(
    selectedFilter: AssociatedVehicleType,
    filterListener: InverseBindingListener?
) {
    setSelectedFilter(selectedFilter)
    setOnItemSelectedListener(
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Fires for every position, without checking which item was chosen.
                filterListener?.onChange()
            }

            // A cleared selection sends no notification.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    )
}

internal fun AssociatedVehicleType?.iconResource(): Int {
    // Null falls back to the car icon. The when covers every enum constant, so a new type will not
    // compile until it gets a branch here.
    val iconRes = when (this) {
        null, AssociatedVehicleType.CAR -> R.drawable.ic_filter_subs_car
        AssociatedVehicleType.BIKE -> R.drawable.ic_filter_subs_bike
        AssociatedVehicleType.MOTO -> R.drawable.ic_filter_subs_moto
    }
    return iconRes
}

internal fun AssociatedVehicleType?.labelResource(): Int {
    val labelRes = when (this) {
        null, AssociatedVehicleType.CAR -> R.string.sub_type_car
        AssociatedVehicleType.BIKE -> R.string.sub_type_bike
        AssociatedVehicleType.MOTO -> R.string.sub_type_motorbike
    }
    return labelRes
}
