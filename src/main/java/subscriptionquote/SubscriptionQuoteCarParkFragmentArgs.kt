/*
 * Converts the screen's arguments to and from a navigation Bundle under fixed keys. toBundle and
 * fromBundle must use the same key for each field; the asset, for instance, travels as
 * assetSummary. Only the asset is required.
 */
package subscriptionquote

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct

/**
 * Arguments of the subscription car park screen, under the keys the quotes list and map write:
 * the car park, its title, the products already loaded for it (if any) and the vehicle type.
 */
data class SubscriptionQuoteCarParkFragmentArgs(
    val asset: AssetSummary,
    val title: String,
    val proposals: Array<SubscriptionProduct>?,
    val vehicleType: AssociatedVehicleType?
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("assetSummary", asset)
        putString("title", title)
        putParcelableArray("proposals", proposals)
        // The vehicle type is written with putSerializable, so fromBundle reads it back with
        // getSerializable and a cast.
        putSerializable("vehicleType", vehicleType)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SubscriptionQuoteCarParkFragmentArgs {
            // Set before reading so the parcelable asset and products can be unparcelled into the
            // app's classes.
            bundle.classLoader = SubscriptionQuoteCarParkFragmentArgs::class.java.classLoader
            // A missing title reads back as an empty string. The parcelable array comes back as
            // Parcelable elements, so each is cast to SubscriptionProduct and copied into a typed
            // array. A missing array or vehicle type reads back as null.
            return SubscriptionQuoteCarParkFragmentArgs(
                requireNotNull(bundle.getParcelable("assetSummary")) { "Required argument \"assetSummary\" is missing" },
                bundle.getString("title").orEmpty(),
                bundle.getParcelableArray("proposals")?.map { it as SubscriptionProduct }?.toTypedArray(),
                bundle.getSerializable("vehicleType") as AssociatedVehicleType?
            )
        }
    }
}
