/*
 * Carries the single required unpaid debt as a navigation argument and converts it to and from a
 * Bundle under the key "debt". fromBundle throws IllegalArgumentException when the key is missing
 * or holds null. toBundle stores the debt as a Parcelable if UnpaidDebt implements that interface,
 * otherwise as a Serializable, and otherwise throws.
 */
package app.debt

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.debt.UnpaidDebt
import java.io.Serializable
import androidx.navigation.NavArgs

data class DebtResumeFragmentArgs(
    val debt: UnpaidDebt
) : NavArgs {
    companion object {
        @JvmStatic
        @SuppressWarnings(value = ["unchecked", "deprecation", "all"])
        fun fromBundle(bundle: Bundle): DebtResumeFragmentArgs {
            val __bundle__ = bundle
            // Set before reading so the bundle can unmarshal app-defined classes such as
            // UnpaidDebt.
            __bundle__.setClassLoader(DebtResumeFragmentArgs::class.java.classLoader)
            val debt : UnpaidDebt?
            if (__bundle__.containsKey("debt")) {
                // The check rests on the declared type alone; the cast throws ClassCastException
                // if a value of another type sits under the key.
                if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java) || Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
                    debt = __bundle__.get("debt") as UnpaidDebt?
                } else {
                    throw UnsupportedOperationException(UnpaidDebt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"debt\" is missing and does not have an android:defaultValue")
            }
            if (debt == null) {
                throw IllegalArgumentException("Argument \"debt\" is marked as non-null but was passed a null value.")
            }
            return DebtResumeFragmentArgs(debt)
        }
    }

    @SuppressWarnings(value = ["unchecked", "deprecation", "all"])
    fun toBundle(): Bundle {
        val __bundle__ = Bundle()
        // Parcelable wins over Serializable when a type implements both. The non-null cast matches
        // the non-null field.
        if (Parcelable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
            __bundle__.putParcelable("debt", this.debt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnpaidDebt::class.java)) {
            __bundle__.putSerializable("debt", this.debt as Serializable)
        } else {
            throw UnsupportedOperationException(UnpaidDebt::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __bundle__
    }
}
