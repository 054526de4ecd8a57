/*
 * Provides factory methods for argument-free navigation actions from the change-password screen to
 * the forgot-password and success destinations.
 */
package com.bravabex.ui.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.live.R

class ChangePasswordDirections private constructor() {
  companion object {
    fun toForgotPassword(): NavDirections = ActionOnlyNavDirections(R.id.changePasswordToForgot)

    fun toSuccess(): NavDirections = ActionOnlyNavDirections(R.id.changePasswordToSuccess)
  }
}
