/*
 * Creates a vehicle selection view model for a given zone, reusing the same car-observing use case
 * for every zone passed in.
 */
package app.onstreet

import account.car.ObserveCarsUseCase
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel

/**
 * Factory that creates a [OnStreetSelectVehicleViewModel].
 */
class OnStreetSelectVehicleViewModelFactory(
    private val observeUserVehicles: ObserveCarsUseCase
) {

    fun create(selectedZone: OnStreetZone) =
        OnStreetSelectVehicleViewModel(selectedZone, observeUserVehicles)
}
