/*
 * Builds the NavDirections for moving from the subscription quote map screen to the car park
 * screen. Factory.create stores the asset summary, title, optional proposal array and vehicle type
 * in a private data class. Each time arguments is read, that class builds a new Bundle with one
 * entry per field, each under a fixed key.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import java.io.Serializable

class MapToCarParkDirections {
	private data class ActionSubscriptionQuoteMapFragmentToSubscriptionQuoteCarParkFragment(
		private val assetSummary: AssetSummary,
		private val title: String,
		private val proposals: Array<SubscriptionProduct>?,
		private val vehicleType: AssociatedVehicleType
	) : NavDirections {
		override val actionId = R.id.action_subscriptionQuoteMapFragment_to_subscriptionQuoteCarParkFragment

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
					result.putParcelable("assetSummary", this.assetSummary as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
					result.putSerializable("assetSummary", this.assetSummary as Serializable)
				} else {
					throw UnsupportedOperationException(AssetSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
				}
				// This check has no else branch. When the vehicle type class fits neither
				// interface, vehicleType is left out of the Bundle, whereas assetSummary above
				// throws.
				if (Parcelable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
                    result.putParcelable("vehicleType",
                            this.vehicleType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
                    result.putSerializable("vehicleType", this.vehicleType as Serializable)
				}
				result.putString("title", this.title)
				// The array cast holds only when SubscriptionProduct implements Parcelable,
				// through JVM array covariance. A null proposals array is stored as a null value
				// under the key.
				result.putParcelableArray("proposals", this.proposals as Array<Parcelable?>?)
				return result
			}
	}

	companion object Factory {
		fun create(
            assetSummary: AssetSummary,
			title: String,
            proposals: Array<SubscriptionProduct>?,
			vehicleType: AssociatedVehicleType
        ): NavDirections
			    = ActionSubscriptionQuoteMapFragmentToSubscriptionQuoteCarParkFragment(assetSummary, title, proposals,
                vehicleType)
	}
}
