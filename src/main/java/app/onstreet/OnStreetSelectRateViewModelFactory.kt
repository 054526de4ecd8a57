/*
 * Holds the loaders, resource provider and analytics that the rate selection view model needs, so
 * each screen supplies only a zone and a vehicle. Each createViewModel call returns a new
 * OnStreetSelectRateViewModel, and all of them share these same dependency instances.
 */
package app.onstreet

import app.data.factory.PollutionDaysLoader
import app.data.factory.RatesLoader
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.ui.onstreet.OnStreetSelectRateViewModel

class OnStreetSelectRateViewModelFactory(
    private val getRatesForZoneUseCase: RatesLoader,
    private val getPollutionDaysUseCase: PollutionDaysLoader,
    private val resourceProvider: ResourceProvider,
    private val analytics: Analytics
) {
    /**
     * The selected vehicle is passed as selectedCar, the starting choice on the rate
     * screen.
     */
    fun createViewModel(zone: OnStreetZone, selectedVehicle: Car) =
        OnStreetSelectRateViewModel(
            zone = zone,
            resourceProvider = resourceProvider,
            getRatesForZone = getRatesForZoneUseCase,
            getPollutionDays = getPollutionDaysUseCase,
            selectedCar = selectedVehicle,
            analytics = analytics
        )
}
