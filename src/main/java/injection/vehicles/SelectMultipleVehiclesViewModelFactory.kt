/*
 * Each create call builds a new multi-select view model from the shared car list source and the
 * plates that were already selected when the screen opened.
 */
package injection.vehicles

import app.car.CarListSource
import com.bravabex.ui.car.multiselector.SelectMultipleVehiclesViewModel

/** Builds the vehicle multi-selector's view model from the plates selected at launch. */
class SelectMultipleVehiclesViewModelFactory(private val observeVehicles: CarListSource) {
    fun create(initialVehicles: List<String>) = SelectMultipleVehiclesViewModel(observeVehicles, initialVehicles)
}
