/*
 * Builds ExtendOnStreetSessionDurationViewModel from a ParkingSession and its OnStreetZoneRules;
 * it holds no state, so each call yields an independent view model.
 */
package app.onstreet.extend

import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.session.onstreet.ExtendOnStreetSessionDurationViewModel

class ExtendOnStreetSessionDurationViewModelFactory {
  fun createViewModel(
      session: ParkingSession,
      onStreetZoneRules: OnStreetZoneRules
  ): ExtendOnStreetSessionDurationViewModel = ExtendOnStreetSessionDurationViewModel(
      currentSession = session,
      zoneRules = onStreetZoneRules
  )
}
