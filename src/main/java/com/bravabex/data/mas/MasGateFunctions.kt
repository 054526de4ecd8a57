/*
 * Helpers that turn gate types into library open modes, normalize gate ids and decide which event
 * completes a request.
 */
@file:JvmName("MasGatesRepositoryKt")

package com.bravabex.data.mas

import com.zalvevia.anypark.AnyParkCore
import com.bravabex.domain.gates.mas.GateType

internal fun GateType.toAnypark() = when (this@toAnypark) {
    GateType.ENTRANCE -> AnyParkCore.OPEN_MODE.ENTRANCE
    GateType.EXIT -> AnyParkCore.OPEN_MODE.EXIT
}

/**
 * Keeps only digits and left-pads them to eight, so "A-123" gives "00000123"; longer results are
 * not cut.
 */
fun String.toGateSpec() = filter { it.isDigit() }.padStart(8, '0')

internal fun AnyparkEvent.matchesRequest(type: GateType) = when {
    this == AnyparkEvent.ENTRANCE_DONE && type == GateType.ENTRANCE -> true
    this == AnyparkEvent.EXIT_DONE && type == GateType.EXIT -> true
    // TIMESTAMP counts as success for either gate type.
    this == AnyparkEvent.TIMESTAMP -> true
    else -> false
}
