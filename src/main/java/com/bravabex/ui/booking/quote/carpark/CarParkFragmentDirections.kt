/*
 * Builds the navigation actions that leave the car park booking screen, either to the vehicle
 * right screen or to purchase preparation. Each factory function in the companion object wraps its
 * arguments in a private data class that implements NavDirections. That object supplies a fixed
 * action id and, whenever its arguments property is read, packs the arguments into a new Bundle.
 * The branch that stores each value is chosen from its declared class, tested as Parcelable first
 * and Serializable second.
 */
package com.bravabex.ui.booking.quote.carpark

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance

class CarParkFragmentDirections {
    companion object {
        /**
         * Returns the action to the vehicle right screen; all four values go into the Bundle, and
         * only the walking distance may be null.
         */
        fun actionBookingCarParkToBookingVehicleRightFragment(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            requestedVehicleRight: RequestedVehicleRight
        ) : NavDirections = ActionBookingCarParkToBookingVehicleRightFragment(assetSummary, quoteProposal, walkingDistanceInMeters, requestedVehicleRight)

        /**
         * selectedVehicle defaults to null, so callers without a chosen car can omit it; the null
         * is still written under its key.
         */
        fun bookingCarParkToPreparePurchase(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            selectedVehicle: Car? = null
        ) : NavDirections = BookingCarParkToPreparePurchase(assetSummary, quoteProposal, walkingDistanceInMeters, selectedVehicle)
    }

    /**
     * Being a data class gives equality and hashCode over all four fields, so two actions built
     * from equal values compare equal.
     */
    private data class ActionBookingCarParkToBookingVehicleRightFragment(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val walkingDistanceInMeters: Distance?,
        private val requestedVehicleRight: RequestedVehicleRight
    ) : NavDirections {
        /**
         * Fixed for this class and independent of the arguments; it must match an action id in the
         * generated resources or navigation cannot resolve it.
         */
        override val actionId: Int = R.id.action_booking_car_park_to_bookingVehicleRightFragment

        override val arguments: Bundle
            get() {
                // The getter runs on every read, so each access builds a fresh Bundle, and any
                // failure below surfaces only on that read, not when the action is constructed.
                val result = Bundle()
                // The test uses the declared class, not the runtime value, so every instance of a
                // type takes the same branch; a type that is both Parcelable and Serializable is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", this.assetSummary as java.io.Serializable)
                } else {
                    // Thrown when the declared type is neither Parcelable nor Serializable; the
                    // earlier keys are already in the discarded Bundle.
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quoteProposal", this.quoteProposal as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    // The nullable cast lets a missing distance pass through, so the key is
                    // present with a null value rather than absent.
                    result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
                    result.putParcelable("requestedVehicleRight", this.requestedVehicleRight as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
                    result.putSerializable("requestedVehicleRight", this.requestedVehicleRight as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(RequestedVehicleRight::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as the vehicle right action, but with an optional car in place of the requested
     * right.
     */
    private data class BookingCarParkToPreparePurchase(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val walkingDistanceInMeters: Distance?,
        private val selectedVehicle: Car? = null
    ) : NavDirections {
        /**
         * Points at the purchase preparation action, distinct from the vehicle right action id
         * above.
         */
        override val actionId: Int = R.id.booking_car_park_to_prepare_purchase

        override val arguments: Bundle
            get() {
                // The first three keys are written exactly as in the other action, so a reader can
                // use the same string names for them on either path.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", this.assetSummary as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", this.assetSummary as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quoteProposal", this.quoteProposal as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quoteProposal", this.quoteProposal as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putParcelable("walkingDistanceInMeters", this.walkingDistanceInMeters as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    result.putSerializable("walkingDistanceInMeters", this.walkingDistanceInMeters as java.io.Serializable?)
                } else {
                    throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the other keys, this chain has no final else: if Car is neither
                // Parcelable nor Serializable, selectedVehicle is left out of the Bundle without
                // an exception.
                if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                    // A null car is stored as a null Parcelable under the key, so the key exists
                    // even when no vehicle was chosen.
                    result.putParcelable("selectedVehicle", this.selectedVehicle as Parcelable?)
                } else if (java.io.Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    result.putSerializable("selectedVehicle", this.selectedVehicle as java.io.Serializable?)
                }
                return result
            }
    }
}
