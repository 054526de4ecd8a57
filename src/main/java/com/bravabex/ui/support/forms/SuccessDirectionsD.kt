/*
 * Builds argument-free navigation directions for the goToSuccess action; the private constructor
 * keeps the class from being instantiated.
 */
package com.bravabex.ui.support.forms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.live.R

class SuccessDirectionsD private constructor() {
  companion object {
    fun successAction(): NavDirections = ActionOnlyNavDirections(R.id.goToSuccess)
  }
}
