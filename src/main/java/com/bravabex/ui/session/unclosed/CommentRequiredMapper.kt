/*
 * Marks a comment as required only for the OTHER and DID_NOT_ENTER_THIS_PARKING reasons; null and
 * any other reason give false.
 */
package com.bravabex.ui.session.unclosed

import com.bravabex.domain.session.unclosed.UnclosedReason

object CommentRequiredMapper : (UnclosedReason?) -> Boolean {
    override fun invoke(reason: UnclosedReason?): Boolean {
        return reason == UnclosedReason.OTHER || reason == UnclosedReason.DID_NOT_ENTER_THIS_PARKING
    }
}
