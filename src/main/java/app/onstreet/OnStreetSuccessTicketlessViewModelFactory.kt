/*
 * Creates the ticketless success view model by combining the rate and zone passed on each call
 * with the single resource provider that the factory holds.
 */
package app.onstreet

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.ui.onstreet.OnStreetSuccessTicketlessViewModel

class OnStreetSuccessTicketlessViewModelFactory(
    private val resourceProvider: ResourceProvider
) {
    fun createViewModel(
        rate: OnStreetZoneRate,
        zone: OnStreetZone,
    ) = OnStreetSuccessTicketlessViewModel(
        rate,
        zone,
        resourceProvider
    )
}
