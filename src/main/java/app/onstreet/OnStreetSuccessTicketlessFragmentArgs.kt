/*
 * Restores the ticketless success screen's arguments, the selected zone and then the selected
 * rate, from a Bundle. For each key, fromBundle requires the key to be present, the class to
 * implement Parcelable or Serializable, and the value to be non-null. It throws on the first
 * failure before the next key is read.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import java.io.Serializable

data class OnStreetSuccessTicketlessFragmentArgs(
    val selectedZone: OnStreetZone,
    val selectedRate: OnStreetZoneRate
) : NavArgs {

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): OnStreetSuccessTicketlessFragmentArgs {
            // Setting the class loader before any get lets the bundle unmarshal the app's zone and
            // rate classes.
            bundle.setClassLoader(OnStreetSuccessTicketlessFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("selectedZone")) {
                throw IllegalArgumentException("Required argument \"selectedZone\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) && !Serializable::class.java.isAssignableFrom(
                    OnStreetZone::class.java
                )
            ) {
                throw UnsupportedOperationException(OnStreetZone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // containsKey is true for a stored null, so this elvis is what rejects an explicit
                // null. A value of another type fails the cast with ClassCastException.
                val selectedZone = bundle.get("selectedZone") as OnStreetZone?
                    ?: throw IllegalArgumentException("Argument \"selectedZone\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("selectedRate")) {
                    throw IllegalArgumentException("Required argument \"selectedRate\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnStreetZoneRate::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OnStreetZoneRate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val selectedRate = bundle.get("selectedRate") as OnStreetZoneRate?
                        ?: throw IllegalArgumentException("Argument \"selectedRate\" is marked as non-null but was passed a null value.")
                    // The zone and rate reach the constructor in declaration order.
                    return OnStreetSuccessTicketlessFragmentArgs(selectedZone, selectedRate)
                }
            }
        }
    }
}
