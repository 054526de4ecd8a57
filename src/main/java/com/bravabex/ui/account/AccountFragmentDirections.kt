/*
 * Supplies the navigation requests that leave the account screen: e-mail edit, phone edit, account
 * deletion, the GDPR screen and password reset. Only the e-mail and phone edits carry a value.
 * Each has its own private NavDirections that packs that value into a Bundle under a fixed key.
 * The other three use ActionOnlyNavDirections with just an action ID.
 */
package com.bravabex.ui.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravabex.live.R

class AccountFragmentDirections private constructor() {
  companion object Factory {
    fun gotoEmailEdit(currentEmail: String): NavDirections = GotoEmailEditAction(currentEmail)

    fun gotoDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.goto_deleteAccount)

    fun gotoGdpr(): NavDirections = ActionOnlyNavDirections(R.id.gotoGdpr)

    /**
     * currentPhone may be null, and it is passed unchanged into the bundle.
     */
    fun gotoPhoneEdit(currentPhone: String?): NavDirections = GotoPhoneEditAction(currentPhone)

    fun gotoResetPassword(): NavDirections = ActionOnlyNavDirections(R.id.goto_reset_password)
  }

  
  private class GotoEmailEditAction(
    private val currentEmail: String,
  ) : NavDirections {
    override val actionId: Int = R.id.gotoEmailEdit

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("currentEmail", this.currentEmail)
        return bundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other::class.java) return false

      other as GotoEmailEditAction

      if (currentEmail != other.currentEmail) return false

      return true
    }

    override fun hashCode(): Int {
      return currentEmail.hashCode()
    }

    override fun toString(): String = "GotoEmailEdit(currentEmail=${currentEmail})"
  }

  
  private class GotoPhoneEditAction(
    private val currentPhone: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.gotoPhoneEdit

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // A null phone is stored as a null string under currentPhone rather than the key being
        // left out.
        bundle.putString("currentPhone", this.currentPhone)
        return bundle
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || javaClass != other::class.java) return false

      other as GotoPhoneEditAction

      if (currentPhone != other.currentPhone) return false

      return true
    }

    override fun hashCode(): Int {
      // Kotlin's nullable hashCode gives 0 for a null phone, so two actions without a phone are
      // equal and hash alike.
      return currentPhone.hashCode()
    }

    override fun toString(): String = "GotoPhoneEdit(currentPhone=${currentPhone})"
  }
}
