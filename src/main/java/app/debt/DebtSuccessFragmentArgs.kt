/*
 * Reads the two navigation arguments of the debt success screen from a Bundle: a debt order under
 * "debt" and an unpaid debt under "unpaidDebt". Both keys must be present. Only "debt" may map to
 * null; a null unpaid debt throws IllegalArgumentException.
 */
package app.debt

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import java.io.Serializable
import androidx.navigation.NavArgs

data class DebtSuccessFragmentArgs(
    val debt: DebtOrder?,
    val unpaidDebt: UnpaidDebt
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings(value = ["unchecked", "deprecation", "all"])
        fun fromBundle(bundle: Bundle): DebtSuccessFragmentArgs {
            val __bundle__ = bundle
            // Lets the bundle resolve app classes such as DebtOrder and UnpaidDebt while it
            // unmarshals them.
            __bundle__.setClassLoader(DebtSuccessFragmentArgs::class.java.classLoader)
            val debt : DebtOrder?
            if (__bundle__.containsKey("debt")) {
                if (Parcelable::class.java.isAssignableFrom(DebtOrder::class.java) || Serializable::class.java.isAssignableFrom(DebtOrder::class.java)) {
                    debt = __bundle__.get("debt") as DebtOrder?
                } else {
                    throw UnsupportedOperationException(DebtOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The value may be null, but the key itself is required: a bundle without "debt"
                // throws, while "debt" mapped to null yields a null order.
                throw IllegalArgumentException("Required argument \"debt\" is missing and does not have an android:defaultValue")
            }
            val unpaidDebt : UnpaidDebt?
            if (__bundle__.containsKey("unpaidDebt")) {
                if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java) || Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
                    unpaidDebt = __bundle__.get("unpaidDebt") as UnpaidDebt?
                } else {
                    throw UnsupportedOperationException(UnpaidDebt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"unpaidDebt\" is missing and does not have an android:defaultValue")
            }
            // Unlike debt, a null unpaid debt is rejected here, which matches the non-null
            // constructor parameter.
            if (unpaidDebt == null) {
                throw IllegalArgumentException("Argument \"unpaidDebt\" is marked as non-null but was passed a null value.")
            }
            return DebtSuccessFragmentArgs(debt, unpaidDebt)
        }
    }
}
