/*
 * Binds a UserVehiclesSpinner's selected Car and add-vehicle flag, and exposes the selected item
 * for reading back.
 */
@file:JvmName("VehicleSpinnerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import app.binding.CarSpinnerListener
import com.bravabex.domain.account.car.Car
import com.bravabex.ui.view.UserVehiclesSpinner

internal fun UserVehiclesSpinner.bindVehicleSpinner(
    selectedVehicle: Car?,
    canAddVehicle: Boolean?,
    carListener: CarSpinnerListener?,
    selectedVehicleListener: InverseBindingListener?
) {
    // Set selected vehicle
    if (selectedVehicle != null) {
        // A null Car keeps the current selection rather than clearing it.
        selectVehicle(selectedVehicle)
    }
    // Replaced on every call. Notifies the inverse listener before carListener.
    onItemSelectedListener = {
        selectedVehicleListener?.onChange()
        carListener?.onChanged()
    }

    // Set add vehicle
    this.canAddVehicle = canAddVehicle ?: true
}

internal fun UserVehiclesSpinner.getSelectedVehicle(): Car? {
    return selectedItem
}
