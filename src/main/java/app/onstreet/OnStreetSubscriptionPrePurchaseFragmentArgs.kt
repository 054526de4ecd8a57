/*
 * Reads the four arguments for the on-street subscription pre-purchase screen from a navigation
 * Bundle and keeps them as a NavArgs value. fromBundle reads quote, vehicle, zone and rate in that
 * order, and every one is required: a missing key, a null value, or a class that is neither
 * Parcelable nor Serializable ends in an exception. equals, hashCode and toString use the same
 * four fields in the same order.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import java.io.Serializable

/**
 * All four properties are public and non-null; unlike the purchase preparation arguments, there is
 * no optional field.
 */
class OnStreetSubscriptionPrePurchaseFragmentArgs(
        val quote: ParameterizedSubscriptionQuote,
        val vehicle: Car,
        val zone: OnStreetZone,
        val rate: OnStreetSubscriptionZoneRate
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnStreetSubscriptionPrePurchaseFragmentArgs {
            // Assigned before the first get so the Bundle resolves Parcelable and Serializable
            // domain classes with this app's class loader.
            bundle.classLoader = OnStreetSubscriptionPrePurchaseFragmentArgs::class.java.classLoader
            // The first failing key stops the method, so a bundle missing both quote and rate
            // reports only quote.
            val __quote: ParameterizedSubscriptionQuote?
            if (bundle.containsKey("quote")) {
                // Enums pass this check through Serializable; a class matching neither interface
                // throws UnsupportedOperationException without touching the Bundle value.
                if (Parcelable::class.java.isAssignableFrom(ParameterizedSubscriptionQuote::class.java) || Serializable::class.java.isAssignableFrom(ParameterizedSubscriptionQuote::class.java)) {
                    // A stored value of another type throws ClassCastException on this cast, while
                    // a stored null passes it and is rejected just below.
                    __quote = bundle.get("quote") as ParameterizedSubscriptionQuote?
                    if (__quote == null) {
                        throw IllegalArgumentException("Argument \"quote\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ParameterizedSubscriptionQuote::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
            }
            val __vehicle: Car?
            if (bundle.containsKey("vehicle")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) || Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    __vehicle = bundle.get("vehicle") as Car?
                    if (__vehicle == null) {
                        throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Car::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            }
            val __zone: OnStreetZone?
            if (bundle.containsKey("zone")) {
                if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) || Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                    __zone = bundle.get("zone") as OnStreetZone?
                    if (__zone == null) {
                        throw IllegalArgumentException("Argument \"zone\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnStreetZone::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"zone\" is missing and does not have an android:defaultValue")
            }
            val __rate: OnStreetSubscriptionZoneRate?
            if (bundle.containsKey("rate")) {
                if (Parcelable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java) || Serializable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
                    __rate = bundle.get("rate") as OnStreetSubscriptionZoneRate?
                    if (__rate == null) {
                        throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OnStreetSubscriptionZoneRate::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
            // Each local is non-null here because every null or missing branch threw, so smart
            // casts let them reach the non-null constructor parameters.
            return OnStreetSubscriptionPrePurchaseFragmentArgs(__quote, __vehicle, __zone, __rate)
        }
    }

    /**
     * Field-by-field check that stops at the first difference; the domain types decide equality
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnStreetSubscriptionPrePurchaseFragmentArgs) {
            return false
        }
        if (this.quote != other.quote) {
            return false
        }
        if (this.vehicle != other.vehicle) {
            return false
        }
        if (this.zone != other.zone) {
            return false
        }
        return this.rate == other.rate
    }

    override fun hashCode(): Int {
        // Folds the four field hashes with multiplier 31 in the same order as equals; with hashes
        // 1, 0, 0, 0 the steps give 1, 31, 961 and 29791.
        var result = quote.hashCode()
        result = 31 * result + vehicle.hashCode()
        result = 31 * result + zone.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    /**
     * Includes every field, so a logged instance shows the whole argument set.
     */
    override fun toString(): String {
        return "OnStreetSubscriptionPrePurchaseFragmentArgs(" +
                "quote=$quote, " +
                "vehicle=$vehicle, " +
                "zone=$zone, " +
                "rate=$rate)"
    }
}
