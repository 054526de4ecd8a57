/*
 * Turns the navigation Bundle entry "request" into a typed argument holder. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null. It throws
 * UnsupportedOperationException when the request type is neither Parcelable nor Serializable.
 */
package app.handsfree.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import java.io.Serializable

data class HandsFreeEditConfigurationDialogFragmentArgs(
  val request: EditHandsFreeConfigRequest
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HandsFreeEditConfigurationDialogFragmentArgs {
      // The loader is set before any read, so values of app classes can be unmarshalled from the
      // Bundle.
      bundle.classLoader = HandsFreeEditConfigurationDialogFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("request")) {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      // This tests the declared class, not the stored value.
      if (!Parcelable::class.java.isAssignableFrom(EditHandsFreeConfigRequest::class.java) &&
          !Serializable::class.java.isAssignableFrom(EditHandsFreeConfigRequest::class.java)) {
        throw UnsupportedOperationException(EditHandsFreeConfigRequest::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast is to a nullable type, so a present but null entry reaches the check below. A
      // value of another type fails here with ClassCastException.
      val request = bundle. get("request")  as  EditHandsFreeConfigRequest?
      if (request == null) {
        throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
      }
      return HandsFreeEditConfigurationDialogFragmentArgs(request)
    }
  }
}
