/*
 * Moves the zone, subscription rate and chosen vehicle of the subscription quote screen through a
 * navigation Bundle and back. toBundle stores each value under the keys "zone", "rate" and
 * "selectedVehicle", as Parcelable when the declared class implements it, otherwise as
 * Serializable, and fromBundle reads the same keys to rebuild the data class. Both directions
 * throw UnsupportedOperationException for a class that implements neither interface, and
 * fromBundle throws IllegalArgumentException for any missing key or null value, so a returned
 * object always holds all three values.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import java.io.Serializable

public data class OnStreetSubscriptionQuoteFragmentArgs(
  public val zone: OnStreetZone,
  public val rate: OnStreetSubscriptionZoneRate,
  public val selectedVehicle: Car,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the class of OnStreetZone, not on the instance, so that class always
    // takes the same branch, and the cast cannot fail once the check has passed.
    if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
      result.putParcelable("zone", this.zone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
      result.putSerializable("zone", this.zone as Serializable)
    } else {
      throw UnsupportedOperationException(OnStreetZone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
      result.putParcelable("rate", this.rate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
      result.putSerializable("rate", this.rate as Serializable)
    } else {
      throw UnsupportedOperationException(OnStreetSubscriptionZoneRate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
      result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
      result.putSerializable("selectedVehicle", this.selectedVehicle as Serializable)
    } else {
      throw UnsupportedOperationException(Car::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnStreetSubscriptionQuoteFragmentArgs {
      // Set before reading so the bundle can resolve app classes when it unparcels the stored
      // Parcelable values.
      bundle.setClassLoader(OnStreetSubscriptionQuoteFragmentArgs::class.java.classLoader)
      // Held as nullable until the checks below confirm that the key exists and its value is
      // non-null.
      val __zone : OnStreetZone?
      if (bundle.containsKey("zone")) {
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          // The untyped get is cast to the declared type; a value of another type under this key
          // throws ClassCastException here, not IllegalArgumentException.
          __zone = bundle.get("zone") as OnStreetZone?
        } else {
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zone == null) {
          throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key is reported differently from a key present with a null value, so the
        // message shows which case occurred.
        throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
      }
      val __rate : OnStreetSubscriptionZoneRate?
      if (bundle.containsKey("rate")) {
        if (Parcelable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
          __rate = bundle.get("rate") as OnStreetSubscriptionZoneRate?
        } else {
          throw UnsupportedOperationException(OnStreetSubscriptionZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__rate == null) {
          throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
      }
      val __selectedVehicle : Car?
      if (bundle.containsKey("selectedVehicle")) {
        if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
            Serializable::class.java.isAssignableFrom(Car::class.java)) {
          // Same read-and-cast rules as the zone and rate; the key "selectedVehicle" is also the
          // one OnStreetQuoteFragmentArgs uses.
          __selectedVehicle = bundle.get("selectedVehicle") as Car?
        } else {
          throw UnsupportedOperationException(Car::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedVehicle == null) {
          throw IllegalArgumentException("Argument \"selectedVehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedVehicle\" is missing and does not have an android:defaultValue")
      }
      // Each local is smart-cast to non-null here because every null path above has already
      // thrown.
      return OnStreetSubscriptionQuoteFragmentArgs(__zone, __rate, __selectedVehicle)
    }
  }
}
