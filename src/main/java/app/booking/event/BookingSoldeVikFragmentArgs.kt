/*
 * Carries a navigation destination's arguments and converts them to and from a Bundle under fixed
 * string keys. toBundle writes each field, and fromBundle reads them back. fromBundle fails when
 * eventId or searchText is absent and uses the declared defaults for the other keys. Both methods
 * must use the same key names, or a round trip loses or rejects values.
 */
package app.booking.event

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.commons.Location
import java.io.Serializable

data class BookingSoldeVikFragmentArgs(
    val eventId: Long,
    val searchText: String?,
    val title: String = "Exampark",
    val latitude: Float = 0.0f,
    val longitude: Float = 0.0f,
    val trackingName: String? = "null",
    val eventLocation: Location?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("eventId", this.eventId)
    result.putString("title", this.title)
    result.putFloat("latitude", this.latitude)
    result.putFloat("longitude", this.longitude)
    result.putString("trackingName", this.trackingName)
    // Location's class is checked at runtime to pick the Bundle entry type. If it is neither
    // Parcelable nor Serializable, the location is not written at all.
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("eventLocation", this.eventLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("eventLocation", this.eventLocation as Serializable?)
    }

    result.putString("searchText", this.searchText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingSoldeVikFragmentArgs {
      // Setting the class loader before any read lets the bundle unmarshal the app's own Location
      // class.
      bundle.classLoader = BookingSoldeVikFragmentArgs::class.java.classLoader
      val __eventId : Long
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getLong("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }

      val __title : String
      if (bundle.containsKey("title")) {
        // For title, a key that is present but holds null is rejected, while an absent key falls
        // back to the default.
        __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        __title = "Exampark"
      }

      val __latitude : Float
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getFloat("latitude")
      } else {
        __latitude = 0.0f
      }

      val __longitude : Float
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getFloat("longitude")
      } else {
        __longitude = 0.0f
      }

      val __trackingName : String?
      if (bundle.containsKey("trackingName")) {
        __trackingName = bundle.getString("trackingName")
      } else {
        // The default is the four-letter text "null", not a null reference.
        __trackingName = "null"
      }

      val __eventLocation : Location?
      if (bundle.containsKey("eventLocation")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
              Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __eventLocation = bundle.get("eventLocation") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __eventLocation = null
      }

      // The searchText key must be present, but its value may be null.
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        throw IllegalArgumentException("Required argument \"searchText\" is missing and does not have an android:defaultValue")
      }

      return BookingSoldeVikFragmentArgs(__eventId, __searchText, __title, __latitude, __longitude, __trackingName, __eventLocation)
    }
  }
}
