/*
 * Creates an argument-free action with the same formToSuccess id that FormDirections sends with an
 * email argument.
 */
package com.bravabex.ui.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.live.R

class SuccessDirections private constructor() {
  companion object {
    fun toSuccess(): NavDirections = ActionOnlyNavDirections(R.id.formToSuccess)
  }
}
