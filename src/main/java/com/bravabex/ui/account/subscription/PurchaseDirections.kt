/*
 * Builds the navigation directions for two purchase-flow actions, each a private immutable data
 * class that exposes an action id and an argument Bundle. Callers get instances only through the
 * companion factories, typed as NavDirections, and pass them to a navigation controller, which
 * reads actionId and arguments. Object values are packed after a runtime check on their declared
 * type: Parcelable is tried first, then Serializable. If a required value's type is neither,
 * reading arguments throws.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means the class only holds the companion factories and is never
 * instantiated.
 */
class PurchaseDirections private constructor() {

    private data class GoToWebViewFragment(
        private val url: String
    ) : NavDirections {
        /**
         * The receiving destination must read the url under the same "url" key that is written
         * below.
         */
        override val actionId = R.id.goToWebViewFragment

        /**
         * Declared as a getter, so every read builds a new Bundle from the fields instead of
         * sharing one instance.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("url", url)
        }

    }

    private data class ConfigPhoneToPreparePurchase(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val selectedVehicle: Vehicle,
        private val userAddress: UserPostalAddress,
        private val deliveryAddress: UserPostalAddress?,
    ) : NavDirections {
        override val actionId = R.id.configPhoneToPreparePurchase

        override val arguments: Bundle get() = Bundle().apply {
            // The check uses the declared class, not the runtime object. If AssetSummary is
            // Serializable but not Parcelable, even a Parcelable subclass goes the Serializable
            // route.
            if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                putParcelable("assetSummary", assetSummary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                putSerializable("assetSummary", assetSummary as Serializable)
            } else {
                // This throws only when arguments is read, not when the direction is created, so
                // an unsupported type fails at navigation time.
                throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                putParcelable("quoteProposal", quoteProposal as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                putSerializable("quoteProposal", quoteProposal as Serializable)
            } else {
                throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                putParcelable("selectedVehicle", selectedVehicle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                putSerializable("selectedVehicle", selectedVehicle as Serializable)
            } else {
                throw UnsupportedOperationException(Vehicle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                putParcelable("userAddress", userAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                putSerializable("userAddress", userAddress as Serializable)
            } else {
                throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // deliveryAddress is nullable and is cast to a nullable type, so null is stored under
            // its key without a cast failure. If neither branch matches, nothing is put and
            // nothing is thrown, unlike the required fields above.
            if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                putParcelable("deliveryAddress", deliveryAddress as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                putSerializable("deliveryAddress", deliveryAddress as Serializable?)
            }
        }

    }

    companion object {
        /**
         * Returns the interface type, so the private data class stays hidden from callers.
         */
        fun goToWebViewFragment(url: String): NavDirections = GoToWebViewFragment(url)

        /**
         * Arguments are passed positionally to the constructor. userAddress and deliveryAddress
         * share a type, so swapping them still compiles but stores each address under the other's
         * key.
         */
        fun configPhoneToPreparePurchase(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            selectedVehicle: Vehicle,
            userAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress?
        ): NavDirections = ConfigPhoneToPreparePurchase(
            assetSummary,
            quoteProposal,
            selectedVehicle,
            userAddress,
            deliveryAddress
        )
    }
}
