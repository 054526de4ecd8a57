/*
 * Builds the navigation action to the rate-selection destination, carrying a vehicle and a zone.
 * Callers use create, which wraps both values in a GoToSelectRate; navigation then reads its
 * actionId and arguments. Each value goes into the Bundle under a fixed key, written as Parcelable
 * or Serializable depending on what its declared class implements.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * With a private constructor, the companion's create function is the only way to obtain these
 * directions.
 */
public class GoToSelectRateDirections private constructor() {
    public companion object {
      public fun create(vehicle: Car, zone: OnStreetZone): NavDirections = GoToSelectRate(vehicle,
          zone)
    }

    private data class GoToSelectRate(
        public val vehicle: Car,
        public val zone: OnStreetZone
    ) : NavDirections {
        public override val actionId: Int = R.id.goToSelectRate

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle get() {
            val result = Bundle()
            // The test looks at the declared class Car, not at the runtime object, so every call
            // takes the same branch. If Car implements neither interface, the getter throws
            // instead of returning a partial Bundle.
            if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                result.putParcelable("vehicle", this.vehicle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
                result.putSerializable("vehicle", this.vehicle as Serializable)
            } else {
                throw UnsupportedOperationException(Car::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The zone is handled the same way as the vehicle, under the key "zone".
            if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                result.putParcelable("zone", this.zone as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                result.putSerializable("zone", this.zone as Serializable)
            } else {
                throw UnsupportedOperationException(OnStreetZone::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiving destination must read its arguments back under the keys "vehicle" and
            // "zone".
            return result
        }
    }
}
