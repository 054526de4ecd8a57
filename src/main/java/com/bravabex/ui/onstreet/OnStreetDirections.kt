/*
 * Builds the navigation actions for the on-street flow: each companion function wraps its
 * arguments in a private NavDirections data class, and the Navigation component reads that
 * object's actionId and arguments to move to the next screen. The arguments getter builds a new
 * Bundle on each read. It stores strings directly and stores each domain object as Parcelable or
 * Serializable, depending on what its class implements.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.live.R
import java.io.Serializable

class OnStreetDirections {
    companion object {
        fun goToSelectRate(vehicle: Car, zone: OnStreetZone): NavDirections =
            GoToSelectRate(vehicle, zone)

        fun gotoOnStreetVehicle(title: String, selectedZone: OnStreetZone): NavDirections =
            GotoOnStreetVehicle(title, selectedZone)
    }

    /**
     * Because this is a data class, two instances with the same vehicle and zone compare equal.
     */
    private data class GoToSelectRate(
        private val vehicle: Car,
        private val zone: OnStreetZone
    ) : NavDirections {
        override val actionId: Int = R.id.goToSelectRate

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The test checks the declared class, not the runtime instance, so Parcelable wins
                // when Car implements both; if it implements neither, every read of arguments
                // throws UnsupportedOperationException. The bundle keys must match the argument
                // names the destination reads.
                if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                    result.putParcelable("vehicle", this.vehicle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    result.putSerializable("vehicle", this.vehicle as Serializable)
                } else {
                    throw UnsupportedOperationException("${Car::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    result.putParcelable("zone", this.zone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    result.putSerializable("zone", this.zone as Serializable)
                } else {
                    throw UnsupportedOperationException("${OnStreetZone::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class GotoOnStreetVehicle(
        private val title: String,
        private val selectedZone: OnStreetZone
    ) : NavDirections {
        override val actionId: Int = R.id.goto_onStreetVehicle

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // A String goes straight into the bundle, so it needs no Parcelable or
                // Serializable check.
                result.putString("title", this.title)
                if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    result.putParcelable("selectedZone", this.selectedZone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    result.putSerializable("selectedZone", this.selectedZone as Serializable)
                } else {
                    throw UnsupportedOperationException("${OnStreetZone::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
