/*
 * Requires an exit time for every reason, null included, except DID_NOT_ENTER_THIS_PARKING.
 */
package com.bravabex.ui.session.unclosed

import com.bravabex.domain.session.unclosed.UnclosedReason

object TimeRequiredMapper : (UnclosedReason?) -> Boolean {
    override fun invoke(reason: UnclosedReason?): Boolean {
        return reason != UnclosedReason.DID_NOT_ENTER_THIS_PARKING
    }
}
