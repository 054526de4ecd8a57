/*
 * Builds the navigation requests that carry a chosen asset, quote, vehicle and addresses to two
 * purchase destinations. Callers use the companion's two factory methods, which wrap their
 * arguments in private NavDirections implementations. NavController.navigate then reads actionId
 * to pick the graph action and arguments to get the destination's Bundle. Each action keeps its
 * five values as given and converts them into a Bundle only when arguments is read, so a
 * serialization failure appears at navigation time rather than at construction. Both actions hold
 * the same field types but use different Bundle keys for the quote.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Holds no state of its own; it only scopes the companion factory and the two private action
 * types.
 */
class PurchaseNavDirections {
    companion object PurchaseNavFactory {
        /**
         * Returns a direction for the phone-configuration action; a null deliveryAddress is stored
         * in the Bundle as a null value under its key.
         */
        fun createGoToConfigPhone(
            assetSummary: AssetSummary,
            quote: QuoteProposal,
            selectedVehicle: Vehicle,
            userAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress?
        ): NavDirections {
            return GoToConfigPhoneAction(assetSummary, quote, selectedVehicle, userAddress, deliveryAddress)
        }

        /**
         * Takes the same inputs as createGoToConfigPhone, but the resulting Bundle stores the
         * quote under "quoteProposal" instead of "quote", so the receiving screen must read that
         * key.
         */
        fun createGotoSubsPreparePurchase(
            assetSummary: AssetSummary,
            quoteProposal: QuoteProposal,
            selectedVehicle: Vehicle,
            userAddress: UserPostalAddress,
            deliveryAddress: UserPostalAddress?
        ): NavDirections {
            return GotoSubsPreparePurchaseAction(
                assetSummary, quoteProposal, selectedVehicle, userAddress, deliveryAddress
            )
        }
    }

    /**
     * Immutable value holder; its fields are private, so the data reaches the destination only
     * through arguments, and is otherwise seen only through equals, hashCode and toString.
     */
    private class GoToConfigPhoneAction(
        private val assetSummary: AssetSummary,
        private val quote: QuoteProposal,
        private val selectedVehicle: Vehicle,
        private val userAddress: UserPostalAddress,
        private val deliveryAddress: UserPostalAddress?
    ) : NavDirections {
        /**
         * Resource id of the action in the navigation graph; NavController cannot navigate with
         * this direction unless the current graph defines that action.
         */
        override val actionId: Int get() {
            return R.id.goToConfigPhoneFragment
        }

        /**
         * Builds a fresh Bundle on every read, so changes made to a returned Bundle do not affect
         * this object or later reads.
         */
        override val arguments: Bundle get() {
            return Bundle().also {
                // The test is on the declared class, not the runtime object, so the branch is
                // fixed by AssetSummary's type: Parcelable wins over Serializable if both apply,
                // and the cast that follows cannot fail for a non-null value.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    it.putParcelable("assetSummary", (assetSummary as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    it.putSerializable("assetSummary", (assetSummary as Serializable))
                } else {
                    // Thrown only when AssetSummary implements neither interface; it escapes from
                    // the arguments getter, so the caller sees it when navigation reads the
                    // Bundle.
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same rule for the quote, stored under the key "quote".
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    it.putParcelable("quote", (quote as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    it.putSerializable("quote", (quote as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        QuoteProposal::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    it.putParcelable("selectedVehicle", (selectedVehicle as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    it.putSerializable("selectedVehicle", (selectedVehicle as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        Vehicle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putParcelable("userAddress", (userAddress as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putSerializable("userAddress", (userAddress as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        UserPostalAddress::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Without an else branch: if UserPostalAddress implemented neither interface, the
                // userAddress check above would already have thrown, so this point is reached only
                // when one of the two applies.
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    // The nullable cast lets a missing delivery address pass through as null
                    // instead of throwing.
                    it.putParcelable("deliveryAddress", (deliveryAddress as Parcelable?))
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putSerializable("deliveryAddress", (deliveryAddress as Serializable?))
                }
            }
        }

        /**
         * Equal only when all five values are equal by their own equals; two null delivery
         * addresses count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToConfigPhoneAction) return false
            if (assetSummary != other.assetSummary) return false
            if (quote != other.quote) return false
            if (selectedVehicle != other.selectedVehicle) return false
            if (userAddress != other.userAddress) return false
            if (deliveryAddress != other.deliveryAddress) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines field hashes with the 31 multiplier so that equal actions get equal hashes;
            // for example, field hashes 1, 2, 3, 4 and a null delivery address give 1, 33, 1026,
            // 31810, then 986110. Int overflow wraps around without error.
            var result = assetSummary.hashCode()
            result = 31 * result + quote.hashCode()
            result = 31 * result + selectedVehicle.hashCode()
            result = 31 * result + userAddress.hashCode()
            result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every field, including both addresses and the quote, so logging this object writes
         * all of them out.
         */
        override fun toString(): String {
            return "GoToConfigPhoneFragment(assetSummary=$assetSummary, quote=$quote, selectedVehicle=$selectedVehicle, userAddress=$userAddress, deliveryAddress=$deliveryAddress)"
        }
    }

    /**
     * Mirrors GoToConfigPhoneAction, but with its own action id and the quote held as
     * quoteProposal.
     */
    private class GotoSubsPreparePurchaseAction(
        private val assetSummary: AssetSummary,
        private val quoteProposal: QuoteProposal,
        private val selectedVehicle: Vehicle,
        private val userAddress: UserPostalAddress,
        private val deliveryAddress: UserPostalAddress?
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.gotoSubsPreparePurchase
        }

        /**
         * Uses the same per-field choice of Parcelable first, then Serializable, and throws the
         * same exception for a type that implements neither.
         */
        override val arguments: Bundle get() {
            return Bundle().also {
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    it.putParcelable("assetSummary", (assetSummary as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    it.putSerializable("assetSummary", (assetSummary as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        AssetSummary::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    // This key differs from the other action's "quote"; changing it means changing
                    // the reader on the matching destination too.
                    it.putParcelable("quoteProposal", (quoteProposal as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    it.putSerializable("quoteProposal", (quoteProposal as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        QuoteProposal::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    it.putParcelable("selectedVehicle", (selectedVehicle as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    it.putSerializable("selectedVehicle", (selectedVehicle as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        Vehicle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putParcelable("userAddress", (userAddress as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putSerializable("userAddress", (userAddress as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        UserPostalAddress::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // As in the other action, no else branch is needed because the userAddress check
                // has already thrown for an unsupported type; a null delivery address is stored as
                // null.
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putParcelable("deliveryAddress", (deliveryAddress as Parcelable?))
                } else if (Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    it.putSerializable("deliveryAddress", (deliveryAddress as Serializable?))
                }
            }
        }

        /**
         * Compares the same five fields; because of the type check, a GoToConfigPhoneAction with
         * identical values is never equal to this one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotoSubsPreparePurchaseAction) return false
            if (assetSummary != other.assetSummary) return false
            if (quoteProposal != other.quoteProposal) return false
            if (selectedVehicle != other.selectedVehicle) return false
            if (userAddress != other.userAddress) return false
            if (deliveryAddress != other.deliveryAddress) return false

            return true
        }

        /**
         * Uses the same 31-based combination as the other action, so equal field values give the
         * same hash in both classes, while equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = assetSummary.hashCode()
            result = 31 * result + quoteProposal.hashCode()
            result = 31 * result + selectedVehicle.hashCode()
            result = 31 * result + userAddress.hashCode()
            result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GotoSubsPreparePurchase(assetSummary=$assetSummary, quoteProposal=$quoteProposal, selectedVehicle=$selectedVehicle, userAddress=$userAddress, deliveryAddress=$deliveryAddress)"
        }
    }
}
