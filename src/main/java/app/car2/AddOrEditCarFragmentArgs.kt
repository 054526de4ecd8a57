/*
 * Rebuilds the add-or-edit car screen's navigation arguments from a Bundle. The "car" key must be
 * present, but its value may be null. fromBundle only accepts a Car that is Parcelable or
 * Serializable.
 */
package app.car2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import java.io.Serializable

public data class AddOrEditCarFragmentArgs(
  public val car: Car?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddOrEditCarFragmentArgs {
      // Car values are read with this class's loader, so the stored Parcelable or Serializable Car
      // can be unmarshalled.
      bundle.setClassLoader(AddOrEditCarFragmentArgs::class.java.classLoader)
      val __car : Car?
      if (bundle.containsKey("car")) {
        if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
            Serializable::class.java.isAssignableFrom(Car::class.java)) {
          __car = bundle.get("car") as Car?
        } else {
          throw UnsupportedOperationException(Car::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here, while a key stored with a null value passes and yields car =
        // null.
        throw IllegalArgumentException("Required argument \"car\" is missing and does not have an android:defaultValue")
      }
      return AddOrEditCarFragmentArgs(__car)
    }
  }
}
