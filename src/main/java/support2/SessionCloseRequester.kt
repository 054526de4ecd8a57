package support2

import com.bravabex.data.support.SupportRepository
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.session.unclosed.UnclosedReason
import io.reactivex.rxjava3.core.Completable
import org.threeten.bp.LocalDateTime

class SessionCloseRequester(private val repository: SupportRepository) {

    fun requestSessionClose(
        session: ParkingSession,
        exitTime: LocalDateTime?,
        reason: UnclosedReason,
        reasonText: String?
    ): Completable {
        // A null exitTime is forwarded as null; atZone is only called when an exit time is given.
        return repository.requestSessionClose(
            session.sessionId,
            exitTime?.atZone(session.startTime.zone),
            reason,
            reasonText
        )
    }
}
