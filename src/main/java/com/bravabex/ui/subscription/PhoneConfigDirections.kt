/*
 * Builds navigation requests for three destinations of the subscription flow. Each companion
 * function wraps its arguments in a private data class that implements NavDirections, pairing a
 * fixed action id from R.id with a Bundle built on demand. A caller passes the returned
 * NavDirections to a navigation controller, which reads actionId to pick the route and arguments
 * to hand the values to the destination. Each value is written under a fixed string key: as
 * Parcelable when its declared type implements Parcelable, otherwise as Serializable. The getter
 * throws UnsupportedOperationException when a required type is neither. The classes share no
 * state, and every call creates a new instance.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.right.RightFileIdentifier
import java.io.Serializable

/**
 * Holds no state of its own; the companion functions are the only way to obtain these directions,
 * because the direction classes are private.
 */
class PhoneConfigDirections {
    companion object {

        /**
         * Returns directions for R.id.goToConfigPhoneFragment; deliveryAddress defaults to null,
         * so callers without a separate delivery address can omit it, and the Bundle then carries
         * a null under "deliveryAddress".
         */
        fun phoneConfig(
            assetSummary: AssetSummary,
            quote: QuoteProposal,
            selectedVehicle: Vehicle,
            userAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress? = null
        ): NavDirections =
            GoToConfigPhoneFragment(
                assetSummary,
                quote,
                selectedVehicle,
                userAddress,
                deliveryAddress
            )

        /**
         * Takes the same five values as phoneConfig but targets R.id.rightsToPreparePurchase, and
         * its Bundle stores the quote under "quoteProposal" rather than "quote", so the receiving
         * destination has to read that key.
         */
        fun rightsToPreparePurchase(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            selectedVehicle: Vehicle,
            userAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress? = null
        ): NavDirections =
            RightsToPreparePurchase(
                assetSummary,
                quoteProposal,
                selectedVehicle,
                userAddress,
                deliveryAddress
            )

        /**
         * The only entry point carrying a RightFileIdentifier; the resulting Bundle holds a single
         * "fileIdentifier" entry.
         */
        fun rightManagement(
            fileIdentifier: RightFileIdentifier
        ): NavDirections =
            GotoRightManagement(
                fileIdentifier
            )
    }

    /**
     * As a data class, two instances with equal arguments compare equal; actionId is declared in
     * the body, so it takes no part in equals or hashCode.
     */
    private data class GoToConfigPhoneFragment(
        val assetSummary: AssetSummary,
        val quote: QuoteProposal,
        val selectedVehicle: Vehicle,
        val userAddress: UserPostalAddress,
        val deliveryAddress: UserPostalAddress?
    ) : NavDirections {
        override val actionId: Int = R.id.goToConfigPhoneFragment

        /**
         * A new Bundle is built on every read, so mutating a returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                val parcelable = assetSummary
                // The test looks at the declared class, not the runtime object, so the branch is
                // fixed by the type. If AssetSummary implements both interfaces, Parcelable wins
                // because it is checked first; if it implements neither, the getter throws before
                // any later value is added.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", parcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", parcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Stored under "quote" here, while RightsToPreparePurchase stores the same kind of
                // value under "quoteProposal".
                val parcelable2 = quote
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quote", parcelable2 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quote", parcelable2 as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable3 = selectedVehicle
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putParcelable("selectedVehicle", parcelable3 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putSerializable("selectedVehicle", parcelable3 as Serializable)
                } else {
                    throw UnsupportedOperationException(Vehicle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable4 = userAddress
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putParcelable("userAddress", parcelable4 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putSerializable("userAddress", parcelable4 as Serializable)
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null deliveryAddress passes the nullable casts and is stored as a null entry,
                // so the key exists even when there is no address. This block has no throwing else
                // branch, but an unsupported UserPostalAddress never gets this far: the same class
                // was already checked for userAddress above and threw there.
                val parcelable5 = deliveryAddress
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putParcelable("deliveryAddress", parcelable5 as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putSerializable("deliveryAddress", parcelable5 as Serializable?)
                }
                return result
            }
    }

    /**
     * Carries the same fields and the same storage rules as GoToConfigPhoneFragment; only the
     * action id and the key for the quote differ.
     */
    private data class RightsToPreparePurchase(
        val assetSummary: AssetSummary,
        val quoteProposal: QuoteProposal,
        val selectedVehicle: Vehicle,
        val userAddress: UserPostalAddress,
        val deliveryAddress: UserPostalAddress?
    ) : NavDirections {
        override val actionId: Int = R.id.rightsToPreparePurchase

        override val arguments: Bundle
            get() {
                val result = Bundle()
                val parcelable = assetSummary
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", parcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", parcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable2 = quoteProposal
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quoteProposal", parcelable2 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quoteProposal", parcelable2 as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable3 = selectedVehicle
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putParcelable("selectedVehicle", parcelable3 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putSerializable("selectedVehicle", parcelable3 as Serializable)
                } else {
                    throw UnsupportedOperationException(Vehicle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable4 = userAddress
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putParcelable("userAddress", parcelable4 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putSerializable("userAddress", parcelable4 as Serializable)
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in GoToConfigPhoneFragment, a null deliveryAddress is still written as a null
                // entry, and an unsupported UserPostalAddress type has already thrown at
                // userAddress.
                val parcelable5 = deliveryAddress
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putParcelable("deliveryAddress", parcelable5 as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    result.putSerializable("deliveryAddress", parcelable5 as Serializable?)
                }
                return result
            }
    }

    /**
     * Wraps one RightFileIdentifier for R.id.gotoRightManagement; for a Parcelable
     * RightFileIdentifier the Bundle ends up with exactly one entry, fileIdentifier mapped to that
     * object, and for a type that is neither Parcelable nor Serializable the getter throws.
     */
    private data class GotoRightManagement(
        val fileIdentifier: RightFileIdentifier,
    ) : NavDirections {
        override val actionId: Int = R.id.gotoRightManagement

        override val arguments: Bundle
            get() {
                val result = Bundle()
                val parcelable = fileIdentifier
                if (Parcelable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
                    result.putParcelable("fileIdentifier", parcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RightFileIdentifier::class.java)) {
                    result.putSerializable("fileIdentifier", parcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(RightFileIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
