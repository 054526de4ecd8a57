/*
 * Stops an on-street parking session. Any other asset type gets a Completable failing with
 * IllegalStateException. For on-street sessions it unschedules the reminder and returns the
 * repository's stop call.
 */
package app.session.sync

import com.bravabex.data.localnotification.LocalNotificationRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.session.ParkingSession
import io.reactivex.rxjava3.core.Completable

class OnStreetSessionStopper(
    private val sessionsRepository: ParkingSessionsRepository,
    private val localNotificationRepository: LocalNotificationRepository
) {

    fun stopSession(session: ParkingSession): Completable {
        if (session.asset.summary.assetType != AssetType.ON_STREET) {
            return Completable.error(
                IllegalStateException("Cannot perform this operation except for onStreet !")
            )
        }
        // Runs as soon as stopSession is called, whether or not the returned Completable is
        // subscribed or succeeds.
        localNotificationRepository.unscheduleOnStreetReminder(
            sessionId = session.sessionId
        )
        return sessionsRepository.stopOnStreetSession(
            sessionId = session.sessionId
        )
    }
}
