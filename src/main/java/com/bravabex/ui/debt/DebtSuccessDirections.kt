/*
 * Builds the two navigation actions that leave the debt success screen: back to the debt list with
 * a flag, or back to the debt resume screen with an unpaid debt. Each private data class pairs a
 * fixed action id with a Bundle that is rebuilt on every read of arguments.
 */
package com.bravabex.ui.debt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import java.io.Serializable

class DebtSuccessDirections {
  companion object {
    fun toDebtList(showRecentInvoices: Boolean = false): NavDirections =
        ActionDebtSuccessToDebtList(showRecentInvoices)

    fun toDebtResume(debt: UnpaidDebt): NavDirections = ActionDebtSuccessToDebtResume(debt)
  }

  private data class ActionDebtSuccessToDebtList(
    private val showRecentInvoices: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_debtSuccess_to_debtList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is always written, so with the default the destination reads false rather than
        // a missing key.
        result.putBoolean("showRecentInvoices", showRecentInvoices)
        return result
      }
  }

  private data class ActionDebtSuccessToDebtResume(
    private val debt: UnpaidDebt
  ) : NavDirections {
    override val actionId: Int = R.id.action_debtSuccess_to_debtResume

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Enum types reach the Serializable branch, because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          result.putParcelable("debt", debt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          result.putSerializable("debt", debt as Serializable)
        } else {
          throw UnsupportedOperationException(UnpaidDebt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
