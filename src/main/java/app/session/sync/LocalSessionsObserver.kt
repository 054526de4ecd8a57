/*
 * Exposes the repository's local parking sessions, dropping each list equal to the one before so
 * subscribers see only changes.
 */
package app.session.sync

import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.session.ParkingSession
import io.reactivex.rxjava3.core.Observable

class LocalSessionsObserver(
    private val repository: ParkingSessionsRepository
) {

    fun observe(): Observable<List<ParkingSession>> {
        return repository.observeLocalSessions().distinctUntilChanged()
    }
}
