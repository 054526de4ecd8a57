/*
 * Declares five fixed reason constants; the enum carries nothing beyond names and declaration
 * order.
 */
package com.bravabex.domain.session.unclosed

enum class UnclosedReason {
    NORMAL_EXIT,
    BARRIER_WAS_OPENED_AT_EXIT,
    OPERATOR_OPENED_THE_BARRIER,
    DID_NOT_ENTER_THIS_PARKING,
    OTHER
}
