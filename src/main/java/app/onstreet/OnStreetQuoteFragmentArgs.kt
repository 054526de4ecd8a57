/*
 * Carries the four arguments of the on-street quote screen through a navigation Bundle: toBundle
 * writes each one under its property name, and fromBundle reads them back and rebuilds the data
 * class. Keys written by toBundle must match those read by fromBundle exactly, or reading fails.
 * Each object value is stored as Parcelable when its declared class implements Parcelable,
 * otherwise as Serializable, and a class that implements neither throws in both directions. Every
 * argument is required and non-null, so a missing key or a null value makes fromBundle throw
 * IllegalArgumentException instead of returning a partly filled object.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import java.io.Serializable

public data class OnStreetQuoteFragmentArgs(
  public val title: String,
  public val selectedZone: OnStreetZone,
  public val selectedRate: OnStreetZoneRate,
  public val selectedVehicle: Car,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // The check is on the declared class, so every instance takes the same branch, and Parcelable
    // wins when a type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
      result.putParcelable("selectedZone", this.selectedZone as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
      result.putSerializable("selectedZone", this.selectedZone as Serializable)
    } else {
      throw UnsupportedOperationException(OnStreetZone::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
      result.putParcelable("selectedRate", this.selectedRate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
      result.putSerializable("selectedRate", this.selectedRate as Serializable)
    } else {
      throw UnsupportedOperationException(OnStreetZoneRate::class.java.name +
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
    public fun fromBundle(bundle: Bundle): OnStreetQuoteFragmentArgs {
      // The class loader is set before any read so the bundle can find the app's own classes when
      // it unparcels the stored Parcelable values; without it the default loader may fail to
      // resolve them.
      bundle.setClassLoader(OnStreetQuoteFragmentArgs::class.java.classLoader)
      // Each value is first held as nullable so a missing key and a null value can be told apart
      // and reported with different messages.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // getString returns null both for a stored null and for a value of another type, so either
        // case throws here.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __selectedZone : OnStreetZone?
      if (bundle.containsKey("selectedZone")) {
        // This only checks that the declared type can be stored in a bundle; the value itself
        // comes from the untyped get and a cast, which throws ClassCastException if the key holds
        // an object of another type.
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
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
      val __selectedRate : OnStreetZoneRate?
      if (bundle.containsKey("selectedRate")) {
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          __selectedRate = bundle.get("selectedRate") as OnStreetZoneRate?
        } else {
          throw UnsupportedOperationException(OnStreetZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedRate == null) {
          throw IllegalArgumentException("Argument \"selectedRate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedRate\" is missing and does not have an android:defaultValue")
      }
      val __selectedVehicle : Car?
      if (bundle.containsKey("selectedVehicle")) {
        if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
            Serializable::class.java.isAssignableFrom(Car::class.java)) {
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
      // All four locals are proven non-null by the checks above, so smart casts let them pass to
      // the non-null constructor.
      return OnStreetQuoteFragmentArgs(__title, __selectedZone, __selectedRate, __selectedVehicle)
    }
  }
}
