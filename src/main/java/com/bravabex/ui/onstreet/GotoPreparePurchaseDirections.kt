/*
 * Builds the navigation action to the purchase-preparation destination, carrying a subscription
 * quote, a vehicle, a zone and a rate. create wraps the four values in a GotoPreparePurchase. When
 * navigation runs, its arguments getter packs them into a new Bundle under the keys "quote",
 * "vehicle", "zone" and "rate". For each value, the getter checks whether the declared class
 * implements Parcelable, then Serializable, and throws UnsupportedOperationException if it
 * implements neither.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

public class GotoPreparePurchaseDirections private constructor() {
    public companion object {
      public fun create(
          quote: ParameterizedSubscriptionQuote,
          vehicle: Car,
          zone: OnStreetZone,
          rate: OnStreetSubscriptionZoneRate
      ): NavDirections = GotoPreparePurchase(quote, vehicle, zone, rate)
    }

    /**
     * Because this is a data class, two instances with equal quote, vehicle, zone and rate compare
     * equal and share a hash code.
     */
    private data class GotoPreparePurchase(
        public val quote: ParameterizedSubscriptionQuote,
        public val vehicle: Car,
        public val zone: OnStreetZone,
        public val rate: OnStreetSubscriptionZoneRate
    ) : NavDirections {
        /**
         * Identifies the navigation action. The destination must read its arguments back under the
         * same keys written below.
         */
        public override val actionId: Int = R.id.gotoPreparePurchase

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle get() {
            // A fresh Bundle is built on every read of arguments, so changing a returned Bundle
            // does not change this object's fields.
            val result = Bundle()
            // The checks run in field order. If a later type fails its check, the puts already
            // made are discarded, because the exception leaves the getter before the Bundle is
            // returned.
            if (Parcelable::class.java.isAssignableFrom(ParameterizedSubscriptionQuote::class.java)) {
                result.putParcelable("quote", this.quote as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParameterizedSubscriptionQuote::class.java)) {
                result.putSerializable("quote", this.quote as Serializable)
            } else {
                throw UnsupportedOperationException(ParameterizedSubscriptionQuote::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
                result.putParcelable("vehicle", this.vehicle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
                result.putSerializable("vehicle", this.vehicle as Serializable)
            } else {
                throw UnsupportedOperationException(Car::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                result.putParcelable("zone", this.zone as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
                result.putSerializable("zone", this.zone as Serializable)
            } else {
                throw UnsupportedOperationException(OnStreetZone::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The rate is the last value written, so a failure here still discards the quote,
            // vehicle and zone already put.
            if (Parcelable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
                result.putParcelable("rate", this.rate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnStreetSubscriptionZoneRate::class.java)) {
                result.putSerializable("rate", this.rate as Serializable)
            } else {
                throw UnsupportedOperationException(OnStreetSubscriptionZoneRate::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
