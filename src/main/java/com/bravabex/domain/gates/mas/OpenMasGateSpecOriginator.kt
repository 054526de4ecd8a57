package com.bravabex.domain.gates.mas

import androidx.annotation.Keep

/**
 * Kept so that valueOf on the stored name still finds each constant after shrinking.
 */
@Keep
enum class OpenMasGateSpecOriginator {
    /**
     * From permit
     *
     */
    FROM_PERMIT,

    /**
     * From session
     *
     */
    FROM_SESSION,

    /**
     * From booking
     *
     */
    FROM_BOOKING,

    /**
     * From sub
     *
     */
    FROM_SUB
}
