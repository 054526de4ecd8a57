/*
 * Creates a new DoStopSessionViewModel for the given session, passing the injected
 * OnStreetSessionStopper and analytics.
 */
package app.parking.session

import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.session.DoStopSessionViewModel
import app.session.sync.OnStreetSessionStopper

class DoStopSessionViewModelFactory(
    private val extendSession: OnStreetSessionStopper,
    private val analytics: Analytics
) {
    fun create(session: ParkingSession) =
        DoStopSessionViewModel(session, extendSession, analytics)
}
