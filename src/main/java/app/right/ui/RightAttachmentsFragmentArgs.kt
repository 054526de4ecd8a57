/*
 * Carries the file identifier a fragment is opened with, and rebuilds it from a Bundle. It throws
 * IllegalArgumentException when "fileIdentifier" is missing or maps to null, and
 * UnsupportedOperationException when the identifier type is neither Parcelable nor Serializable.
 */
package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.account.right.RightFileIdentifier
import java.io.Serializable

/**
 * Generated arguments for RightAttachmentsFragment.
 */
data class RightAttachmentsFragmentArgs(
    val fileIdentifier: RightFileIdentifier,
) : NavArgs {

    companion object {
        /**
         * Reconstructs [RightAttachmentsFragmentArgs] from a [Bundle][android.os.Bundle].
         *
         * This function does not support conversion from a [SavedStateHandle][androidx.lifecycle.SavedStateHandle];
         * note that this feature is not supported.
         *
         * @return The fragment arguments.
         * @throws [IllegalArgumentException] if a required argument is missing.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RightAttachmentsFragmentArgs {
            // Must run before the get below so that a parcelled identifier is unmarshalled with
            // this app's classes.
            bundle.classLoader = RightAttachmentsFragmentArgs::class.java.classLoader
            val __fileIdentifier : RightFileIdentifier?
            if (bundle.containsKey("fileIdentifier")) {
                if (Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java) ||
                            Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
                    // If the stored value has another type, this cast throws ClassCastException
                    // rather than the IllegalArgumentException used for missing or null values.
                    __fileIdentifier = bundle.get("fileIdentifier") as RightFileIdentifier?
                } else {
                    throw UnsupportedOperationException(RightFileIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but holds null; a missing key is reported below with
                // its own message.
                if(__fileIdentifier == null) {
                    throw IllegalArgumentException("Argument \"fileIdentifier\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fileIdentifier\" is missing and does not have an android:defaultValue")
            }
            return RightAttachmentsFragmentArgs(__fileIdentifier)
        }
    }
}
