/*
 * Defines the states a multi-vehicle list screen can be in: loading, loaded, empty and error, and
 * each one supplies its own action buttons. In the loaded state, every item shares one live
 * selection set of plate numbers. Each item works out its checked flag from that set, and any
 * change replaces the whole set, so every item updates together. Callbacks passed in are run after
 * select-all and clear.
 */
package com.bravabex.ui.car.multiselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.iconRes
import errors.titleRes
import ui.commons.ActionButton
import ui.commons.InfoActionItem

sealed interface VehicleListState {
    val actions: List<ActionButton>

    object LoadingState : VehicleListState {
        override val actions: List<ActionButton> = emptyList()
    }

    /**
     * State once the vehicles are loaded.
     */
    class LoadedState(
        private val cars: List<Car>,
        private val currentSelection: MutableLiveData<Set<String>>,
        onAddVehicle: () -> Unit,
        private val afterAllSelected: () -> Unit,
        private val afterAllDeselected: () -> Unit
    ) : VehicleListState {

        /** [LiveData] holding the vehicles. */
        val items = MutableLiveData<List<VehicleItem>>(
            cars.map { VehicleItem(it, currentSelection) }
        )

        override val actions: List<ActionButton> = listOf(
            ActionButton(R.string.add_vehicule, R.drawable.ic_add, onAddVehicle),
        )

        /** Selects all vehicles. */
        fun selectAll() {
            // postValue applies the new set later on the main thread, so afterAllSelected runs
            // before the set changes; duplicate plates collapse into one entry.
            currentSelection.postValue(cars.map { it.plateNumber }.toSet())
            afterAllSelected()
        }

        /** Clears the selection. */
        fun clearSelection() {
            currentSelection.postValue(setOf())
            afterAllDeselected()
        }

        /** @return the plate numbers of the selected vehicles. */
        fun getSelectedPlates(): List<String> {
            // Fails if the selection holds no value; the result follows the list order, e.g. cars
            // A, B, C with selection {C, A} give [A, C].
            val plates = currentSelection.value!!
            return items.value!!
                .filter { plates.contains(it.car.plateNumber) }
                .map { it.car.plateNumber }
        }

        /** A vehicle of the list together with its selection state. */
        class VehicleItem(
            val car: Car,
            private val currentSelection: MutableLiveData<Set<String>>
        ) {
            val selectedState: LiveData<Boolean>

            init {
                // distinctUntilChanged stops re-emitting for this item when only another vehicle's
                // selection changes.
                selectedState = currentSelection.map { it.contains(car.plateNumber) }.distinctUntilChanged()
            }

            fun setSelected(selected: Boolean) {
                // Fails if the selection is empty of a value; the value setter must run on the
                // main thread and updates all items at once.
                val set = currentSelection.value!!
                currentSelection.value = when (selected) {
                    true -> set + car.plateNumber
                    false -> set - car.plateNumber
                }
            }
        }
    }

    class EmptyState(onAddVehicle: () -> Unit) : VehicleListState {
        val emptyState = InfoActionItem(
            titleRes = R.string.multi_vehicles_empty,
            infoRes = R.string.multi_vehicles_empty_desc,
            imageRes = R.drawable.img_warning,
            actions = listOf(ActionViewModel(R.string.add_vehicule, onAddVehicle))
        )

        override val actions: List<ActionButton> = listOf(
            ActionButton(R.string.add_vehicule, R.drawable.ic_add, onAddVehicle)
        )
    }

    /**
     * Icon and title come from the throwable; the retry button re-runs the given callback.
     */
    class ErrorState(t: Throwable, onRetry: () -> Unit) : VehicleListState {
        val errorState = InfoActionItem(
            imageRes = iconRes(t),
            titleRes = titleRes(t),
            actions = listOf(ActionViewModel(R.string.common_retry, onRetry))
        )

        override val actions = emptyList<ActionButton>()
    }
}
