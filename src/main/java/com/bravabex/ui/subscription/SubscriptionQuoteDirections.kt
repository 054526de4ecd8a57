/*
 * Collects the navigation actions that leave the subscription quotes screen: to the car park
 * screen, to the map screen with a place, and to rates or other tariffs for an asset. Each action
 * is a private data class implementing NavDirections. Callers get one only through the matching
 * Factory method, which just forwards its arguments to the constructor. When navigation reads
 * arguments, the getter builds a new Bundle from the stored fields under fixed key strings,
 * picking putParcelable or putSerializable from the declared class. The getters are independent of
 * one another, so adding an action takes a new class plus a new Factory method.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import java.io.Serializable

class SubscriptionQuoteDirections {
    /**
     * Holds the same fields and writes the same keys as the car park action from the map screen,
     * differing only in actionId.
     */
    private data class ActionSubsQuotesToSubscriptionQuoteCarParkFragment(
        private val assetSummary: AssetSummary,
        private val title: String,
        private val proposals: Array<SubscriptionProduct>?,
        private val vehicleType: AssociatedVehicleType
    ) : NavDirections {
        override val actionId = R.id.action_subs_quotes_to_subscriptionQuoteCarParkFragment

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
                    result.putParcelable("vehicleType", this.vehicleType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
                    result.putSerializable("vehicleType", this.vehicleType as Serializable)
                }
                result.putString("title", this.title)
                // A null proposals array is written as null. A non-null array needs
                // SubscriptionProduct to implement Parcelable for the array cast to succeed.
                result.putParcelableArray("proposals", this.proposals as Array<Parcelable?>?)
                return result
            }
    }

    /**
     * The only action here with a single argument. The place must be Parcelable or Serializable,
     * or reading arguments throws.
     */
    private data class ActionSubsQuotesToSubscriptionQuoteMapFragment(
        private val searchedLocation: FullPlaceData
    ) : NavDirections {
        override val actionId = R.id.action_subs_quotes_to_subscriptionQuoteMapFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FullPlaceData::class.java)) {
                    result.putParcelable("searchedLocation", this.searchedLocation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FullPlaceData::class.java)) {
                    result.putSerializable("searchedLocation", this.searchedLocation as Serializable)
                } else {
                    throw UnsupportedOperationException(FullPlaceData::class.java.name +
							    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same fields and keys as the action in CarParkToRatesDirections, but bound to the gotoRates
     * id.
     */
    private data class GotoRates(
        private val assetSummary: AssetSummary,
        private val product: SubscriptionProduct,
		private val title: String
    ) : NavDirections {
        override val actionId = R.id.gotoRates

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

    /**
     * Because products is an array, data class equality compares it by reference. Two instances
     * holding equal but distinct arrays are therefore not equal.
     */
    private data class GotoOtherTariffs(
        private val assetSummary: AssetSummary,
        private val products: Array<SubscriptionProduct>
    ) : NavDirections {
        override val actionId = R.id.gotoOtherTariffs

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
                // Unlike proposals, products is non-null by type, so the Bundle always holds an
                // array here, though it may be empty.
                result.putParcelableArray("products", this.products as Array<Parcelable?>?)
                return result
            }
    }

    /**
     * Each Factory method returns the NavDirections interface, which keeps the private classes
     * hidden. Building an action runs no checks, so type problems surface only when arguments is
     * read.
     */
    companion object Factory {
        fun quotesToCarPark(
            assetSummary: AssetSummary,
            title: String,
            proposals: Array<SubscriptionProduct>?,
            vehicleType: AssociatedVehicleType
        ): NavDirections
			    = ActionSubsQuotesToSubscriptionQuoteCarParkFragment(assetSummary, title, proposals,
                vehicleType)

		/**
		 * Builds the map action from a FullPlaceData and leaves serialization to the arguments
		 * getter.
		 */
		fun quotesToMap(searchedLocation: FullPlaceData): NavDirections
				= ActionSubsQuotesToSubscriptionQuoteMapFragment(searchedLocation)

		fun gotoOtherTariffs(
            assetSummary: AssetSummary,
            products: Array<SubscriptionProduct>
        ): NavDirections
			    = GotoOtherTariffs(assetSummary, products)

		/**
		 * The argument order is asset, product, title, matching the GotoRates constructor.
		 */
		fun gotoRates(
            assetSummary: AssetSummary,
            product: SubscriptionProduct,
			title: String
        ): NavDirections
			    = GotoRates(assetSummary, product, title)
    }
}
