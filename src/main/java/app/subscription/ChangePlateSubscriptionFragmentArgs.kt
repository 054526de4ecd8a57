/*
 * Converts the plate-change screen's navigation arguments to and from a Bundle under the fixed
 * keys orderId, subscriptionId, isOnStreet and actualVehicle. toBundle and fromBundle must keep
 * the same keys and value kinds, or a round trip fails. All four keys are required on read even
 * though three values may be null, so a Bundle written by toBundle always satisfies fromBundle.
 */
package app.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Car
import java.io.Serializable

data class ChangePlateSubscriptionFragmentArgs(
    val orderId: String?,
    val subscriptionId: String?,
    val isOnStreet: Boolean,
    val actualVehicle: Car?
) : NavArgs {
    /**
     * Every key is written even when its value is null, which is what lets fromBundle tell a null
     * value apart from a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("isOnStreet", this.isOnStreet)
        // Whether to store Car as Parcelable or Serializable is decided at runtime from Car's
        // class, and the Parcelable branch is tried first. If Car implements neither, toBundle
        // throws instead of dropping the vehicle.
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
            result.putParcelable("actualVehicle", this.actualVehicle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
            result.putSerializable("actualVehicle", this.actualVehicle as Serializable?)
        } else {
            throw UnsupportedOperationException(Car::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePlateSubscriptionFragmentArgs {
            // Parcelable and Serializable values are unmarshalled with the bundle's class loader,
            // so it is set to this app's loader before any value is read.
            bundle.classLoader = ChangePlateSubscriptionFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                // containsKey separates an absent key, which throws, from a key stored with null,
                // which getString returns as null and which is accepted.
                __orderId = bundle.getString("orderId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is missing and does not have an android:defaultValue"
                    )
            }
            val __subscriptionId : String?
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"subscriptionId\" is missing and does not have an android:defaultValue"
                    )
            }
            val __isOnStreet : Boolean
            if (bundle.containsKey("isOnStreet")) {
                __isOnStreet = bundle.getBoolean("isOnStreet")
            } else {
                throw IllegalArgumentException("Required argument \"isOnStreet\" is missing and does not have an android:defaultValue")
            }
            val __actualVehicle : Car?
            if (bundle.containsKey("actualVehicle")) {
                if (Parcelable::class.java.isAssignableFrom(Car::class.java) ||
                    Serializable::class.java.isAssignableFrom(Car::class.java)) {
                    // Bundle.get returns whatever object was stored; the nullable cast lets a
                    // stored null through and would throw ClassCastException for a non-Car value.
                    __actualVehicle = bundle.get("actualVehicle") as Car?
                } else {
                    throw UnsupportedOperationException(Car::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            } else {
                throw IllegalArgumentException("Required argument \"actualVehicle\" is missing and does not have an android:defaultValue")
            }
            return ChangePlateSubscriptionFragmentArgs(__orderId, __subscriptionId, __isOnStreet, __actualVehicle)
        }
    }
}
