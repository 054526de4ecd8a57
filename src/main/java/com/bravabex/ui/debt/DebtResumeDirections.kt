/*
 * Builds the navigation action from the debt resume screen to the debt success screen, carrying a
 * possibly null debt order and an unpaid debt. The companion factory is the only way to get the
 * private action class. Its arguments getter builds a new Bundle on each read and chooses
 * Parcelable or Serializable storage for each argument type.
 */
package com.bravabex.ui.debt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import java.io.Serializable

class DebtResumeDirections {
  companion object {
    fun toDebtSuccess(debt: DebtOrder?, unpaidDebt: UnpaidDebt): NavDirections =
        ActionDebtResumeToDebtSuccess(debt, unpaidDebt)
  }

  private data class ActionDebtResumeToDebtSuccess(
    private val debt: DebtOrder?,
    private val unpaidDebt: UnpaidDebt
  ) : NavDirections {
    override val actionId: Int = R.id.action_debtResume_to_debtSuccess

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the declared type, not on the value. So when DebtOrder is
        // Parcelable, a null debt still goes through putParcelable and is stored as null under
        // "debt".
        if (Parcelable::class.java.isAssignableFrom(DebtOrder::class.java)) {
          result.putParcelable("debt", debt as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DebtOrder::class.java)) {
          result.putSerializable("debt", debt as Serializable?)
        } else {
          throw UnsupportedOperationException(DebtOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          result.putParcelable("unpaidDebt", unpaidDebt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
          result.putSerializable("unpaidDebt", unpaidDebt as Serializable)
        } else {
          throw UnsupportedOperationException(UnpaidDebt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
