/*
 * Carries the source right file a fragment is opened with, and rebuilds it from a Bundle.
 * fromBundle returns only when "sourceRight" is present, non-null and a RightFile, and throws
 * otherwise.
 */
package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.right.RightFile
import java.io.Serializable

/**
 * Generated arguments for RightDuplicateWithLicensePlateFragment.
 */
data class RightDuplicateWithLicensePlateFragmentArgs(
    val sourceRight: RightFile,
) : NavArgs {

    companion object {
        /**
         * Reconstructs [RightDuplicateWithLicensePlateFragmentArgs] from a [Bundle][android.os.Bundle].
         *
         * This function does not support conversion from a [SavedStateHandle][androidx.lifecycle.SavedStateHandle];
         * note that this feature is not supported.
         *
         * @return The fragment arguments.
         * @throws [IllegalArgumentException] if a required argument is missing.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RightDuplicateWithLicensePlateFragmentArgs {
            // Set first so that the loader used to unparcel sourceRight can find the app's own
            // classes.
            bundle.classLoader = RightDuplicateWithLicensePlateFragmentArgs::class.java.classLoader
            val __sourceRight : RightFile?
            if (bundle.containsKey("sourceRight")) {
                // Tests the declared type rather than the stored value, so the outcome depends
                // only on whether RightFile is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(RightFile::class.java) ||
                            Serializable::class.java.isAssignableFrom(RightFile::class.java)) {
                    __sourceRight = bundle.get("sourceRight") as RightFile?
                } else {
                    throw UnsupportedOperationException(RightFile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__sourceRight == null) {
                    throw IllegalArgumentException("Argument \"sourceRight\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourceRight\" is missing and does not have an android:defaultValue")
            }
            // sourceRight is smart-cast to non-null here because every null path above throws.
            return RightDuplicateWithLicensePlateFragmentArgs(__sourceRight)
        }
    }
}
