/*
 * Builds the navigation action from the debt list to the debt resume screen, carrying the chosen
 * debt under the "debt" key. The argument bundle is rebuilt each time arguments is read, and
 * UnpaidDebt's class decides how the debt is stored.
 */
package com.bravabex.ui.debt.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import java.io.Serializable

class DebtListFragmentDirections private constructor() {
  companion object {
    fun toDebtResume(debt: UnpaidDebt): NavDirections = ActionDebtListToDebtResume(debt)
  }

  private data class ActionDebtListToDebtResume(private val debt: UnpaidDebt) : NavDirections {
    override val actionId: Int = R.id.action_debtList_to_debtResume

    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        // Parcelable is checked first, so a type with both interfaces goes in as Parcelable; with
        // neither, the exception is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          bundle.putParcelable("debt", debt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          bundle.putSerializable("debt", debt as Serializable)
        } else {
          throw UnsupportedOperationException(UnpaidDebt::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
      }
  }
}
