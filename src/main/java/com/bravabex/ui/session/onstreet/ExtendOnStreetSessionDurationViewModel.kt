/*
 * Holds the extension length being picked for an on-street session, bounded by the zone rules, and
 * passes the final choice with the session to a listener.
 */
package com.bravabex.ui.session.onstreet

import androidx.databinding.ObservableField
import app.onstreet.OnStreetRateSummary
import app.onstreet.ZoneColorInfo
import app.ui.base.BaseViewModel
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.session.ParkingSession
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

/**
 * The extra duration asked for an on-street session, picked within the rate's extension rules.
 */
class ExtendOnStreetSessionDurationViewModel(
    private val currentSession: ParkingSession,
    zoneRules: OnStreetZoneRules
) : BaseViewModel() {

    interface Listener {
        fun onDurationSelected(session: ParkingSession, duration: Duration)
    }

    var listener: Listener? = null

    val zoneSummary = ZoneColorInfo(currentSession)
    val rateSummary = OnStreetRateSummary(currentSession)
    /**
     * Starts at the rules' minimum; maxDuration and units give the picker its upper bound and its
     * steps.
     */
    val duration = ObservableField<Duration>(zoneRules.minDuration)
    val maxDuration: Duration = zoneRules.maxDuration
    val units: List<ChronoUnit> = zoneRules.availableTimeUnits

    /**
     * Does nothing when no duration is set or no listener is attached.
     */
    fun submit() {
        duration.get()?.let { listener?.onDurationSelected(currentSession, it) }
    }
}
