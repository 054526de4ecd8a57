/*
 * Supplies one navigation request, to the closed-session success screen, which carries only its
 * action id and no arguments.
 */
package com.bravabex.ui.session

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.live.R

class SessionClosedDirections private constructor() {
  companion object {
    fun toSessionClosedSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.goto_sessionClosedSuccess)
  }
}
