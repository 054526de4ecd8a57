/*
 * Builds a SessionTroubleShootHaveSubViewModel for a given ParkingSession, handing each one the
 * SendSessionForm received at construction.
 */
package app.session.troubleshoot

import support2.SendSessionForm
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.support.session.SessionTroubleShootHaveSubViewModel

class SessionTroubleShootViewModelFactory(private val sendSessionForm: SendSessionForm) {
  fun createViewModel(session: ParkingSession): SessionTroubleShootHaveSubViewModel {
    return SessionTroubleShootHaveSubViewModel(session, sendSessionForm)
  }
}
