/*
 * Forwards a gate-opening request to the sessions repository.
 */
package com.bravabex.app.gates.usecase

import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import io.reactivex.rxjava3.core.Completable

/**
 * Asks the server to open a "Connect" gate of the session's car park.
 */
class OpenGatesUseCase(private val sessionsRepository: ParkingSessionsRepository) {
    /**
     * The spec and gate type go to proceedToOps unchanged; completion or error comes from the
     * repository's Completable.
     */
    fun execute(spec: OpenConnectGateSpec, gateType: GateType): Completable = sessionsRepository.proceedToOps(spec, gateType)
}
