package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.right.RightConditions
import java.io.Serializable

/**
 * Generated arguments for RightConditionsFragment.
 */
data class RightConditionsFragmentArgs(
    val rules: RightConditions,
) : NavArgs {

    /**
     * Restores the rules from a bundle; both a missing key and a null value throw.
     */
    companion object {
        /**
         * Reconstructs [RightConditionsFragmentArgs] from a [Bundle][android.os.Bundle].
         *
         * This function does not support conversion from a [SavedStateHandle][androidx.lifecycle.SavedStateHandle];
         * note that this feature is not supported.
         *
         * @return The fragment arguments.
         * @throws [IllegalArgumentException] if a required argument is missing.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RightConditionsFragmentArgs {
            // Needed before reading so the stored conditions object can be rebuilt.
            bundle.classLoader = RightConditionsFragmentArgs::class.java.classLoader
            val __rules : RightConditions?
            if (bundle.containsKey("rules")) {
                // The rules type must be Parcelable or Serializable to be read back.
                if (Parcelable::class.java.isAssignableFrom(RightConditions::class.java) ||
                            Serializable::class.java.isAssignableFrom(RightConditions::class.java)) {
                    __rules = bundle.get("rules") as RightConditions?
                } else {
                    throw UnsupportedOperationException(RightConditions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under the key is refused like a missing key.
                if(__rules == null) {
                    throw IllegalArgumentException("Argument \"rules\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rules\" is missing and does not have an android:defaultValue")
            }
            return RightConditionsFragmentArgs(__rules)
        }
    }
}
