/*
 * Picks the form's intro string: the variant without time for DID_NOT_ENTER_THIS_PARKING or for no
 * reason yet, and the regular intro for any other reason.
 */
package com.bravabex.ui.session.unclosed

import com.bravabex.domain.session.unclosed.UnclosedReason
import com.bravabex.live.R

object IntroTextMapper : (UnclosedReason?) -> Int {
    override fun invoke(reason: UnclosedReason?): Int {
        return if (reason == UnclosedReason.DID_NOT_ENTER_THIS_PARKING || reason == null) {
            R.string.unclosed_session_form_intro_without_time
        } else R.string.unclosed_session_form_intro
    }
}
