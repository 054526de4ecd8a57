/*
 * Carries the placed order to the success screen through a Bundle, in both directions.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder

/**
 * Arguments of the purchase success destination: the order just placed, under the "order" key
 * that the purchase screens' directions write.
 */
data class PurchaseSuccessFragmentArgs(val order: ProductOrder) : NavArgs {
    /**
     * Writes under the key that fromBundle reads, so the two round-trip.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("order", order) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseSuccessFragmentArgs {
            // The class loader is set first so the ProductOrder can be unparcelled; a missing
            // order throws IllegalArgumentException.
            bundle.classLoader = PurchaseSuccessFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return PurchaseSuccessFragmentArgs(
                requireNotNull(bundle.getParcelable<ProductOrder>("order")) { "Required argument \"order\" is missing" }
            )
        }
    }
}
