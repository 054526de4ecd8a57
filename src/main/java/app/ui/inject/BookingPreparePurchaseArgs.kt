/*
 * Restores the five arguments of the purchase-preparation screen from a navigation Bundle.
 * fromBundle reads each key in declaration order and casts the stored value to its domain type. It
 * rejects missing keys, unsupported types and nulls in non-null fields by throwing exceptions. The
 * values then go to the data class constructor. Only walkingDistanceInMeters may be null, though
 * its key must still be present.
 */
package app.ui.inject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable

/**
 * Implements NavArgs so the Navigation component can hand these values to a destination; every
 * field except the walking distance is non-null.
 */
data class BookingPreparePurchaseArgs(
        val assetSummary: AssetSummary,
        val quoteProposal: QuoteProposal,
        val walkingDistanceInMeters: Distance?,
        val selectedVehicle: Car,
        val selectedAddress: UserPostalAddress


) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: android.os.Bundle): BookingPreparePurchaseArgs {
            // Sets the bundle's class loader to the app's before any get call, so Parcelable or
            // Serializable values of app classes can be unmarshalled; the default loader may fail
            // to find them.
            bundle.classLoader = BookingPreparePurchaseArgs::class.java.classLoader
            val __assetSummary : AssetSummary?
            if (bundle.containsKey("assetSummary")) {
                // Guards the cast by rejecting, with UnsupportedOperationException, any type that
                // implements neither Parcelable nor Serializable and so cannot be carried in a
                // Bundle as an object.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) || Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is still an error for a non-null field, and it
                // raises a different message from the missing-key error below.
                if (__assetSummary == null) {
                    throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            val __quoteProposal : QuoteProposal?
            if (bundle.containsKey("quoteProposal")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) || Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __quoteProposal = bundle.get("quoteProposal") as QuoteProposal?
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__quoteProposal == null) {
                    throw IllegalArgumentException("Argument \"quoteProposal\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Checks run in field order and stop at the first failure; a bundle with
                // assetSummary but no quoteProposal throws here, so selectedVehicle and
                // selectedAddress are never examined.
                throw IllegalArgumentException("Required argument \"quoteProposal\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other fields, a stored null is accepted here and passed on as a null
            // Distance, yet the key itself must exist.
            val __walkingDistance : Distance?
            if (bundle.containsKey("walkingDistanceInMeters")) {
                if (Parcelable::class.java.isAssignableFrom(Distance::class.java) || Serializable::class.java.isAssignableFrom(Distance::class.java)) {
                    __walkingDistance = bundle.get("walkingDistanceInMeters") as Distance?
                } else {
                    throw UnsupportedOperationException(Distance::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walkingDistanceInMeters\" is missing and does not have an android:defaultValue")
            }
            val __selectedVehicle : Car?
            if (bundle.containsKey("selectedVehicle")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) || Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    __selectedVehicle = bundle.get("selectedVehicle") as Car?
                } else {
                    throw UnsupportedOperationException(Car::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedVehicle == null) {
                    throw IllegalArgumentException("Argument \"selectedVehicle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedVehicle\" is missing and does not have an android:defaultValue")
            }
            val __selectedAddress : UserPostalAddress?
            if (bundle.containsKey("selectedAddress")) {
                if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java) || Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
                    __selectedAddress = bundle.get("selectedAddress") as UserPostalAddress?
                } else {
                    throw UnsupportedOperationException(UserPostalAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedAddress == null) {
                    throw IllegalArgumentException("Argument \"selectedAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
            }
            // Argument order matches the constructor's parameter order; every non-null local has
            // passed its null check by now, so smart casts let them pass as non-null arguments.
            return BookingPreparePurchaseArgs(__assetSummary, __quoteProposal, __walkingDistance, __selectedVehicle, __selectedAddress)
        }
    }
}
