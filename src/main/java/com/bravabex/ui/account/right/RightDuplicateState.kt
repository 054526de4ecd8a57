/*
 * Models the duplicate screen as empty, error or ready. Ready keeps the chosen car in LiveData,
 * derives the status shown for it and holds a validation error built with
 * resetOnChange(selectedCar).
 */
package com.bravabex.ui.account.right

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.live.R
import ui.commons.InfoActionItem
import app.right.ui.RightStatusPresentation
import livedata.resetOnChange

sealed interface RightDuplicateState {
    object Empty : RightDuplicateState
    data class Error(val emptyStateViewModel: InfoActionItem) : RightDuplicateState
    class Ready(
        private val vehiclesAndRights: List<VehicleAndRight>,
        initiallySelected: Car?,
        private val triggerVehicleAdd: () -> Unit,
        private val continueFlowWith: (Car) -> Unit
    ) : RightDuplicateState {
        val vehicles = vehiclesAndRights.map { it.vehicle }
        val selectedCar = MutableLiveData(initiallySelected)
        /**
         * Vehicles are matched by plateNumber. For example, if AB-123 is selected and is in the
         * list, its rightStatus and expiration are shown. A null selection or an unknown plate
         * gives null, which hides the card.
         */
        val selectedVehicleAndRight = selectedCar.map {
            vehiclesAndRights.firstOrNull { v ->
                v.vehicle.plateNumber == it?.plateNumber
            }?.let { c ->
                RightStatusPresentation(c.rightStatus, c.expiration)
            }
        }
        val validationError = MutableLiveData<Int>().resetOnChange(selectedCar)

        fun onRequestAdd() = triggerVehicleAdd()
        /**
         * A missing car posts error_vehicle_needed and stops there. Any selected car is passed to
         * continueFlowWith.
         */
        fun onValidate() {
            val car = selectedCar.value
            if (car == null) {
                validationError.postValue(R.string.error_vehicle_needed); return
            }
            continueFlowWith(car)
        }
    }
}
