/*
 * Reads the required title and selected zone for the vehicle selection screen from a Bundle. Both
 * keys must be present with non-null values, or fromBundle throws IllegalArgumentException. It
 * throws UnsupportedOperationException when OnStreetZone is neither Parcelable nor Serializable.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.onstreet.OnStreetZone
import java.io.Serializable

data class OnStreetSelectVehicleFragmentArgs(
  val title: String,
  val selectedZone: OnStreetZone) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnStreetSelectVehicleFragmentArgs {
      bundle.classLoader = OnStreetSelectVehicleFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but holds null is rejected just like a missing key, because title
        // is non-null.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __selectedZone : OnStreetZone?
      if (bundle.containsKey("selectedZone")) {
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          // One cast covers both forms, since the zone may have been stored as Parcelable or as
          // Serializable; a stored value of any other type makes the cast throw
          // ClassCastException.
          __selectedZone = bundle.get("selectedZone") as OnStreetZone?
        } else {
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedZone == null) {
          throw IllegalArgumentException("Argument \"selectedZone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedZone\" is missing and does not have an android:defaultValue")
      }
      return OnStreetSelectVehicleFragmentArgs(__title, __selectedZone)
    }
  }
}
