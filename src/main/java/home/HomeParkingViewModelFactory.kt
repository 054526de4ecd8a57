/*
 * Each create call builds a new parking home view model around the one shared nearby-events use
 * case.
 */
package home

import app.events.NearbyEventsUseCase
import com.bravabex.ui.home.HomeParkingViewModel

/**
 * Creates the parking home view model; the events use case is shared by every instance.
 */
class HomeParkingViewModelFactory(private val getHomePromos: NearbyEventsUseCase) {
    fun create() = HomeParkingViewModel(getHomePromos)
}
