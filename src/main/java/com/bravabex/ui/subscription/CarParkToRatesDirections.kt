/*
 * Packages the arguments for the carParkToRates navigation action. Factory.create stores an asset
 * summary, a subscription product and a title in a private NavDirections value, and the navigation
 * controller then reads its actionId and arguments. The arguments getter writes each object under
 * a fixed key string, choosing putParcelable or putSerializable from the declared class.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import java.io.Serializable

class CarParkToRatesDirections {
	private data class CarParkToRates(
		private val assetSummary: AssetSummary,
		private val product: SubscriptionProduct,
		private val title: String
	) : NavDirections {
		override val actionId = R.id.carParkToRates

		override val arguments: Bundle
			@Suppress("CAST_NEVER_SUCCEEDS")
			get() {
				val result = Bundle()
				// The check looks at the declared class, not the instance, so the same branch runs
				// on every call. Parcelable wins when a class implements both interfaces, and
				// enums reach the Serializable branch because Java enums are Serializable.
				if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
					result.putParcelable("assetSummary", this.assetSummary as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
					result.putSerializable("assetSummary", this.assetSummary as Serializable)
				} else {
					throw UnsupportedOperationException(AssetSummary::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (Parcelable::class.java.isAssignableFrom(SubscriptionProduct::class.java)) {
					result.putParcelable("product", this.product as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(SubscriptionProduct::class.java)) {
					result.putSerializable("product", this.product as Serializable)
				} else {
					throw UnsupportedOperationException(SubscriptionProduct::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putString("title", this.title)
				return result
			}
	}

	companion object Factory {
		fun create(
			assetSummary: AssetSummary,
			product: SubscriptionProduct,
			title: String
		): NavDirections
			    = CarParkToRates(assetSummary, product, title)
	}
}
