package com.bravabex.domain.gates.mas

/**
 * A gate type
 */
enum class GateType {
    /**
     * An entrance gate.
     */
    ENTRANCE,

    /**
     * An exit gate.
     */
    EXIT
}
