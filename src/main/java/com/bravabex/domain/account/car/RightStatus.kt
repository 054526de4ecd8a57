/*
 * Review states of a vehicle right; VALIDATED, REJECTED and EXPIRED are final.
 */
package com.bravabex.domain.account.car

enum class RightStatus(val isFinal: Boolean) {
    VALIDATED(true),
    IN_REVIEW(false),
    AWAITING_USER_INFO(false),
    REJECTED(true),
    DRAFT(false),
    EXPIRED(true),
    NO_FILE(false)
}
