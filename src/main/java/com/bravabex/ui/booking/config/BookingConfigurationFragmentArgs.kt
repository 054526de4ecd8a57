/*
 * Builds the navigation action to the finalize destination together with its argument bundle.
 * create wraps the five values in a private Finalize object that callers see only as
 * NavDirections. The bundle is assembled each time arguments is read, with each value stored under
 * a fixed key by the put method that matches its class.
 */
package com.bravabex.ui.booking.config

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable

class BookingConfigurationFragmentArgs {
    /**
     * Because this is a data class, two Finalize objects holding equal values compare equal.
     */
    private data class Finalize(
        val assetSummary: AssetSummary,
        val quoteProposal: QuoteProposal,
        val walkingDistanceInMeters: Distance?,
        val selectedVehicle: Car,
        val selectedAddress: UserPostalAddress
    ) : NavDirections {
        override val actionId: Int = R.id.finalize

        /**
         * This is a getter, not a stored value: a new Bundle is built on each read, and any
         * UnsupportedOperationException surfaces here rather than in create.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is made on the declared class, not the runtime instance, so the branch
                // taken is fixed for each type. Parcelable wins when a type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    this.putParcelable("assetSummary", this@Finalize.assetSummary as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    this.putSerializable("assetSummary", this@Finalize.assetSummary as Serializable)
                } else {
                    // Reached only when the type implements neither interface, which ends the
                    // bundle build.
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    this.putParcelable("quoteProposal", this@Finalize.quoteProposal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    this.putSerializable("quoteProposal", this@Finalize.quoteProposal as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // walkingDistanceInMeters is nullable and is cast to a nullable type, so a null
                // distance is stored as a null value under its key instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java)) {
                    this.putParcelable("walkingDistanceInMeters", this@Finalize.walkingDistanceInMeters as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    this.putSerializable("walkingDistanceInMeters", this@Finalize.walkingDistanceInMeters as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // selectedVehicle and selectedAddress are non-null here, because submit checks
                // both before navigateToFinalize builds this action.
                if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                    this.putParcelable("selectedVehicle", this@Finalize.selectedVehicle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    this.putSerializable("selectedVehicle", this@Finalize.selectedVehicle as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Car::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    this.putParcelable("selectedAddress", this@Finalize.selectedAddress as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    this.putSerializable("selectedAddress", this@Finalize.selectedAddress as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object {
        /**
         * This is the only way to build the action, since Finalize is private.
         */
        fun create(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            walkingDistanceInMeters: Distance?,
            selectedVehicle: Car,
            selectedAddress: UserPostalAddress
        ): NavDirections = Finalize(
            assetSummary,
            quoteProposal,
            walkingDistanceInMeters,
            selectedVehicle,
            selectedAddress
        )
    }
}
