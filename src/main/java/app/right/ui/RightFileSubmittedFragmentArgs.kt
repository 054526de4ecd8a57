package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.right.RightFile
import java.io.Serializable

/**
 * Generated arguments for RightFileSubmittedFragment.
 */
data class RightFileSubmittedFragmentArgs(
    val rightFile: RightFile,
) : NavArgs {

    /**
     * Restores the submitted right file; a missing or null value throws.
     */
    companion object {
        /**
         * Reconstructs [RightFileSubmittedFragmentArgs] from a [Bundle][android.os.Bundle].
         *
         * This function does not support conversion from a [SavedStateHandle][androidx.lifecycle.SavedStateHandle];
         * note that this feature is not supported.
         *
         * @return The fragment arguments.
         * @throws [IllegalArgumentException] if a required argument is missing.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RightFileSubmittedFragmentArgs {
            // Must come before reading so the right file is unparcelled with this app's class
            // loader.
            bundle.classLoader = RightFileSubmittedFragmentArgs::class.java.classLoader
            val __rightFile : RightFile?
            if (bundle.containsKey("rightFile")) {
                // Reading is refused unless the right file type is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(RightFile::class.java) ||
                            Serializable::class.java.isAssignableFrom(RightFile::class.java)) {
                    __rightFile = bundle.get("rightFile") as RightFile?
                } else {
                    throw UnsupportedOperationException(RightFile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Present but null is still an error for this non-null argument.
                if(__rightFile == null) {
                    throw IllegalArgumentException("Argument \"rightFile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rightFile\" is missing and does not have an android:defaultValue")
            }
            return RightFileSubmittedFragmentArgs(__rightFile)
        }
    }
}
