/*
 * Holds the navigation arguments of a subscription cancellation screen and converts them to and
 * from a Bundle under fixed string keys. toBundle always writes all five keys, and fromBundle
 * requires all five, so a Bundle made by toBundle passes every presence check. The four strings
 * may be null, but vehicleType must be present and non-null.
 */
package app.subscription

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.quote.AssociatedVehicleType
import java.io.Serializable
import androidx.navigation.NavArgs

data class CancelSubscriptionFragmentArgs(
    val orderId: String?,
    val subscriptionId: String?,
    val tosUrl: String?,
    val ownerId: String?,
    val vehicleType: AssociatedVehicleType

) : NavArgs {
    /**
     * vehicleType is written through whichever interface its class implements at runtime, with
     * Parcelable checked first. An enum takes the Serializable branch, since every Java enum
     * implements Serializable. The suppressed warning covers these casts, each of which runs only
     * after its matching check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even for a null value, which lets fromBundle's containsKey
        // checks pass for null strings.
        result.putString("orderId", orderId)
        result.putString("subscriptionId", subscriptionId)
        result.putString("tosUrl", tosUrl)
        result.putString("ownerId", ownerId)
        if (Parcelable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
            result.putParcelable("vehicleType", this.vehicleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)
        ) {
            result.putSerializable("vehicleType", this.vehicleType as Serializable)
        } else {
            throw UnsupportedOperationException(
                AssociatedVehicleType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelSubscriptionFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable or
            // Serializable values such as vehicleType.
            bundle.classLoader = CancelSubscriptionFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __subscriptionId : String?
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __tosUrl : String?
            if (bundle.containsKey("tosUrl")) {
                __tosUrl = bundle.getString("tosUrl")
            } else {
                throw IllegalArgumentException("Required argument \"tosUrl\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __ownerId : String?
            if (bundle.containsKey("ownerId")) {
                __ownerId = bundle.getString("ownerId")
            } else {
                throw IllegalArgumentException("Required argument \"ownerId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __vehicleType : AssociatedVehicleType
            if (bundle.containsKey("vehicleType")) {
                if (Parcelable::class.java.isAssignableFrom(AssociatedVehicleType::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
                    // Bundle.get returns the value untyped. A stored null becomes an
                    // IllegalArgumentException, and a value of another class fails the cast with
                    // ClassCastException.
                    __vehicleType = bundle.get("vehicleType") as AssociatedVehicleType?
                            ?: throw IllegalArgumentException("Argument \"vehicleType\" is marked as " +
                                    "non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AssociatedVehicleType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CancelSubscriptionFragmentArgs(__orderId, __subscriptionId, __tosUrl, __ownerId,
                    __vehicleType)
        }
    }
}
