/*
 * Outcomes of an email change: done, or an OTP still required.
 */
package com.bravabex.domain.account

enum class EmailChangeState {
    SUCCESS, OTP_REQUIRED
}
