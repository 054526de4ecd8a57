/*
 * Builds the navigation action from the form to the success screen, carrying the email as a Bundle
 * string under the key "email".
 */
package com.bravabex.ui.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravabex.live.R

class FormDirections private constructor() {
  companion object {
    fun toSuccess(email: String): NavDirections = FormToSuccessAction(email)
  }

  private class FormToSuccessAction(
    private val email: String
  ) : NavDirections {
    /**
     * A new Bundle is built on each read, so changes to one returned Bundle never reach this
     * action or later reads.
     */
    override val arguments: Bundle
      get() {
        var __result = Bundle()
        __result.putString("email", this.email)
        return __result
      }

    override val actionId: Int = R.id.formToSuccess

    /**
     * Equality and hash use only the email because actionId is the same fixed id for every
     * instance, so two actions with the same email compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as FormToSuccessAction
      if (email != other.email) return false
      return true
    }

    override fun hashCode(): Int {
      return email.hashCode()
    }

    override fun toString(): String {
      return "FormToSuccess(email=$email)"
    }
  }
}
