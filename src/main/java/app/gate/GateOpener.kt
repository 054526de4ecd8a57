/*
 * Opens a gate through the gates repository and then records the matching parking session. An
 * entrance posts a session start and an exit posts a session end. Each post is stamped with the
 * injected clock's current time and passes false as its last argument.
 */
package app.gate

import extensions.andThenCompletable as andThenDeferred
import schedulers.SchedulerProvider
import com.bravabex.data.mas.MasGatesRepository
import com.bravabex.data.session.MasSessionRepository
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.GateType.ENTRANCE
import com.bravabex.domain.gates.mas.GateType.EXIT
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import io.reactivex.rxjava3.core.Completable
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

class GateOpener(
  private val masGatesRepository: MasGatesRepository,
  private val parkingSessionsRepository: MasSessionRepository,
  private val clock: Clock,
) {
  fun openGate(
    spec: OpenMasGateSpec,
    gateType: GateType,
    originatingSession: Long?,
    originatingOrder: String?,
    originatingSubscription: String?,
  ): Completable {
    return masGatesRepository.openGate(spec, gateType)
        .andThenDeferred {
          when (gateType) {
            ENTRANCE -> parkingSessionsRepository.postStartMasSession(originatingSession,
                originatingOrder, originatingSubscription, ZonedDateTime.now(clock), false)
            EXIT -> parkingSessionsRepository.postEndMasSession(originatingSession, originatingOrder,
                originatingSubscription, ZonedDateTime.now(clock), false)
          }.subscribeOn(SchedulerProvider.io)
        }
  }
}
