package app.session.sync

import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.session.ParkingSession
import gk.l_2

class LocalSessionsObserver(
    private val repository: ParkingSessionsRepository
) {

    /**
     * Exposes the repository's local session stream through a single conversion step.
     */
    fun observe(): l_2<List<ParkingSession>> {
        return repository.observeLocalSessions().t()
    }
}
