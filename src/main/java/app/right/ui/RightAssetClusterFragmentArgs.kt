/*
 * Carries the cluster and title a fragment is opened with, and rebuilds them from a Bundle.
 * fromBundle reads "cluster" first and then "title", and throws on the first one that is missing
 * or null, so the bundle must hold both keys with non-null values of the right types.
 */
package app.right.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.right.RightFileAssetApplication
import java.io.Serializable

/**
 * Generated arguments for RightAssetClusterFragment.
 */
data class RightAssetClusterFragmentArgs(
    val cluster: RightFileAssetApplication,
    val title: String,
) : NavArgs {

    companion object {
        /**
         * Reconstructs [RightAssetClusterFragmentArgs] from a [Bundle][android.os.Bundle].
         *
         * This function does not support conversion from a [SavedStateHandle][androidx.lifecycle.SavedStateHandle];
         * note that this feature is not supported.
         *
         * @return The fragment arguments.
         * @throws [IllegalArgumentException] if a required argument is missing.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RightAssetClusterFragmentArgs {
            // Set before any read so that a parcelled cluster is unmarshalled with this app's
            // class loader rather than the framework's default one.
            bundle.classLoader = RightAssetClusterFragmentArgs::class.java.classLoader
            val __cluster : RightFileAssetApplication?
            if (bundle.containsKey("cluster")) {
                // Checks the declared class, not the stored value, so for a given type this branch
                // either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(RightFileAssetApplication::class.java) ||
                            Serializable::class.java.isAssignableFrom(RightFileAssetApplication::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type,
                    // and gives null if the key maps to null.
                    __cluster = bundle.get("cluster") as RightFileAssetApplication?
                } else {
                    throw UnsupportedOperationException(RightFileAssetApplication::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__cluster == null) {
                    throw IllegalArgumentException("Argument \"cluster\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cluster\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null for a null value and also for a value that is not a
                // String, so both cases end in the null check below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return RightAssetClusterFragmentArgs(__cluster, __title)
        }
    }
}
