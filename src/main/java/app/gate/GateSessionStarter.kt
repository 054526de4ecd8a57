/*
 * Posts a session start for an entrance gate, stamped with the injected clock's time and passing
 * true as its last argument; an exit makes no call.
 */
package app.gate

import com.bravabex.data.session.MasSessionRepository
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.GateType.ENTRANCE
import com.bravabex.domain.gates.mas.GateType.EXIT
import io.reactivex.rxjava3.core.Completable
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class GateSessionStarter(
  private val masSessionRepository: MasSessionRepository,
  private val clock: Clock,
) {
  fun startSession(
    originatingSession: Long?,
    originatingOrder: String?,
    originatingSubscription: String?,
    type: GateType,
  ): Completable {
    return when (type) {
      ENTRANCE -> masSessionRepository.postStartMasSession(originatingSession,
          originatingOrder, originatingSubscription, ZonedDateTime.now(clock), true)
      // Exits return an already completed Completable, so callers can chain either gate type the
      // same way.
      EXIT -> Completable.complete()
    }
  }
}
