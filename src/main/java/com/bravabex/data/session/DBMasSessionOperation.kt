/*
 * Stored row for one session start or stop; id defaults to null, the repository builds rows
 * without one, and maps a null id to 0.
 */
package com.bravabex.data.session

import com.bravabex.domain.gates.mas.OpenMasGateSpecOriginator

data class DBMasSessionOperation(
    val id: Long? = null,
    val operationTimeEpochSeconds: Long,
    val operation: DBMasOperationType,
    val originatorId: String,
    val originatorType: OpenMasGateSpecOriginator,
    val codeRevealed: Boolean
)
