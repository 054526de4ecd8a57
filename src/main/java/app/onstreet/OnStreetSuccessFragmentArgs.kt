/*
 * Restores the success screen's arguments from a Bundle in a fixed order: order, then
 * onStreetZone, then onStreetRate. Each key must be present, its class must implement Parcelable
 * or Serializable, and its value must be non-null. The first failure throws, so a bundle missing
 * both order and zone reports only the order.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.order.ProductOrder
import java.io.Serializable

data class OnStreetSuccessFragmentArgs(
    val order: ProductOrder,
    val onStreetZone: OnStreetZone,
    val onStreetRate: OnStreetZoneRate
) : NavArgs {

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): OnStreetSuccessFragmentArgs {
            // The class loader must be set before the first get so the bundle can resolve the
            // app's order, zone and rate classes.
            bundle.setClassLoader(OnStreetSuccessFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) && !Serializable::class.java.isAssignableFrom(
                    ProductOrder::class.java
                )
            ) {
                // This branch depends only on whether the ProductOrder class implements Parcelable
                // or Serializable, not on the bundle's content, so it either never fires or fires
                // for every bundle.
                throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null passes containsKey but is rejected here. A value of another type
                // throws ClassCastException from the cast.
                val order = bundle.get("order") as ProductOrder?
                    ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("onStreetZone")) {
                    throw IllegalArgumentException("Required argument \"onStreetZone\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java) && !Serializable::class.java.isAssignableFrom(
                        OnStreetZone::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OnStreetZone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The same null and cast rules apply to the zone, which is read only after the
                    // order succeeded.
                    val onStreetZone = bundle.get("onStreetZone") as OnStreetZone?
                        ?: throw IllegalArgumentException("Argument \"onStreetZone\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("onStreetRate")) {
                        throw IllegalArgumentException("Required argument \"onStreetRate\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java) && !Serializable::class.java.isAssignableFrom(
                            OnStreetZoneRate::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(OnStreetZoneRate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // The rate is read last, so its errors appear only when order and zone are
                        // both valid.
                        val onStreetRate = bundle.get("onStreetRate") as OnStreetZoneRate?
                            ?: throw IllegalArgumentException("Argument \"onStreetRate\" is marked as non-null but was passed a null value.")
                        // All three values are non-null here, which matches the non-null
                        // properties.
                        return OnStreetSuccessFragmentArgs(order, onStreetZone, onStreetRate)
                    }
                }
            }
        }
    }
}
