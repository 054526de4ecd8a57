/*
 * Rebuilds the navigation arguments for the other-products screen from a Bundle, and both the
 * asset summary and the product array are required. The asset summary is read as a generic Bundle
 * value, but only after its class is confirmed to be Parcelable or Serializable. The products are
 * read as a Parcelable array and cast element by element. Any missing key or null value throws
 * IllegalArgumentException, so no partly filled args object is ever returned.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import java.io.Serializable

data class SubscriptionOtherProductsFragmentArgs(
    val assetSummary: AssetSummary,
    val products: Array<SubscriptionProduct>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionOtherProductsFragmentArgs {
            // The class loader must be set before any read so the Bundle can unparcel the app's
            // own classes.
            bundle.classLoader = SubscriptionOtherProductsFragmentArgs::class.java.classLoader
            val __assetSummary : AssetSummary
            if (bundle.containsKey("assetSummary")) {
                // The type check comes before the read, so a class that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException instead of a cast error.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                            ?: throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            val __products : Array<SubscriptionProduct>?
            if (bundle.containsKey("products")) {
                // A null array here is rejected by the check below. An empty array passes. An
                // element that is not a SubscriptionProduct makes the cast throw
                // ClassCastException.
                __products = bundle.getParcelableArray("products")?.map { it as SubscriptionProduct }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
            }
            if (__products == null) {
                throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.")
            }
            return SubscriptionOtherProductsFragmentArgs(__assetSummary, __products)
        }
    }
}
