/*
 * Builds a new OnStreetMapViewModel on each create call, passing the same zone finder, tutorial
 * listener and car-observing use case every time.
 */
package app.onstreet

import account.car.ObserveCarsUseCase
import app.data.factory.OnStreetZoneFinder
import app.data.factory.TutorialListener
import com.bravabex.ui.onstreet.OnStreetMapViewModel

class OnStreetMapViewModelFactory(
    private val findZonesAround: OnStreetZoneFinder,
    private val onStreetTutoManager: TutorialListener,
    private val observeUserVehiclesUseCase: ObserveCarsUseCase
) {

    fun create() = OnStreetMapViewModel(
        findZonesAround,
        onStreetTutoManager,
        observeUserVehiclesUseCase
    )
}
