/*
 * Streams one parking session by id, deduplicating equal consecutive sessions. With forceRefresh,
 * the session found by a forced update is emitted first, then the repository's own stream follows.
 */
package app.session.sync

import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.session.ParkingSession
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SessionProvider(
    private val repository: ParkingSessionsRepository
) {

    fun getSession(sessionId: Long, forceRefresh: Boolean = false): Observable<ParkingSession> {
        return if (!forceRefresh) {
            repository.observeSession(sessionId)
        } else {
            // concatWith subscribes to observeSession only after the refresh completes, so a
            // failed update ends the stream.
            repository.requestUpdate(true)
                .flatMapObservable(SessionFinder(sessionId))
                .concatWith(repository.observeSession(sessionId))
        }.distinctUntilChanged()
    }

    companion object {
        /**
         * Emits the first session with a matching id, or nothing if the refreshed list lacks it.
         */
        private class SessionFinder(private val sessionId: Long) :
            Function<List<ParkingSession>, ObservableSource<out ParkingSession>> {
            override fun apply(t: List<ParkingSession>): ObservableSource<out ParkingSession> {
                val session = t.firstOrNull { it.sessionId == sessionId }
                return if (session != null) Observable.just(session) else Observable.empty()
            }
        }
    }
}
