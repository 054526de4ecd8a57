/*
 * Enum of session states, marked @Keep so code shrinkers keep its constant names.
 */
package com.bravabex.domain.session

import androidx.annotation.Keep

@Keep
enum class SessionStatus {
    PENDING,
    ACTIVE,
    INACTIVE,
    UPDATING,
    WAITING,
    UNKNOWN
}
