/*
 * Rebuilds the rate selection screen's arguments, a vehicle and then a zone, from a Bundle.
 * fromBundle applies three checks to each key in turn: the key is present, the class implements
 * Parcelable or Serializable, and the stored value is non-null. The first failing check throws,
 * and later keys are not read.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import java.io.Serializable

data class OnStreetSelectRateFragmentArgs(
    val vehicle: Car,
    val zone: OnStreetZone
) : NavArgs {

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): OnStreetSelectRateFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's Car
            // and OnStreetZone classes.
            bundle.setClassLoader(OnStreetSelectRateFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("vehicle")) {
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(Car::class.java) && !Serializable::class.java.isAssignableFrom(
                    Car::class.java
                )
            ) {
                throw UnsupportedOperationException(Car::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // containsKey is true for an explicitly stored null, so this elvis is what rejects
                // it. A stored value of another type fails the cast with ClassCastException.
                val vehicle = bundle.get("vehicle") as Car?
                    ?: throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("zone")) {
                    throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnStreetZone::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OnStreetZone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val zone = bundle.get("zone") as OnStreetZone?
                        ?: throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
                    return OnStreetSelectRateFragmentArgs(vehicle, zone)
                }
            }
        }
    }
}
