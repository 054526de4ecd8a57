/*
 * Creates the navigation request that opens the regular flow for a selected subscription product.
 * The companion's single factory wraps an asset summary, a product and a title in a private
 * NavDirections implementation. NavController.navigate uses its action id and the Bundle produced
 * by arguments, which is rebuilt on each read.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import androidx.navigation.NavDirections
import java.io.Serializable

@Suppress("unused")
class SubscriptionNavDirections {

    companion object SubscriptionNavFactory {
        fun createGotoRegularFlow(
            assetSummary: AssetSummary,
            product: SubscriptionProduct,
            title: String
        ): NavDirections {
            return GotoRegularFlowAction(assetSummary, product, title)
        }
    }

    /**
     * Immutable holder of the three values; its private fields reach the destination only through
     * the Bundle.
     */
    private class GotoRegularFlowAction(
        private val assetSummary: AssetSummary,
        private val product: SubscriptionProduct,
        private val title: String
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.gotoRegularFlow
        }

        override val arguments: Bundle get() {
            return Bundle().also {
                // Chooses by declared type: Parcelable first, then Serializable. If the type
                // implements neither, the getter throws when navigation reads the arguments.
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
                // Same rule for the product, stored under the key "product".
                if (Parcelable::class.java.isAssignableFrom(SubscriptionProduct::class.java)) {
                    it.putParcelable("product", (product as Parcelable))
                } else if (Serializable::class.java.isAssignableFrom(SubscriptionProduct::class.java)) {
                    it.putSerializable("product", (product as Serializable))
                } else {
                    throw UnsupportedOperationException(
                        SubscriptionProduct::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A String goes in directly with no type check, and an empty title is stored
                // unchanged.
                it.putString("title", title)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GotoRegularFlowAction) return false
            if (assetSummary != other.assetSummary) return false
            if (product != other.product) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Example: field hashes 5, 7 and 11 give 5, then 162, then 5033.
         */
        override fun hashCode(): Int {
            var result = assetSummary.hashCode()
            result = 31 * result + product.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "GotoRegularFlow(assetSummary=$assetSummary, product=$product, title=$title)"
        }
    }
}
