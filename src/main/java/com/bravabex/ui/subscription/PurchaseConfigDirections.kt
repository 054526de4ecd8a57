/*
 * Builds navigation requests that carry an AssetSummary and a QuoteProposal to two destinations,
 * R.id.gotoPurchaseConfig and R.id.gotoVehicleRights. The companion functions are the only way to
 * create them, since both direction classes are private. Each class exposes its fixed action id
 * and builds a fresh Bundle on every read of arguments. Values are stored under "assetSummary" and
 * "quote", as Parcelable when the declared type implements it, otherwise as Serializable.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import java.io.Serializable

class PurchaseConfigDirections {
    companion object {
        /**
         * Both functions take identical arguments and produce the same Bundle layout; they differ
         * only in the action id the navigation controller follows.
         */
        fun purchaseConfig(assetSummary: AssetSummary, quote: QuoteProposal): NavDirections =
            GotoPurchaseConfig(assetSummary, quote)

        fun vehicleRights(assetSummary: AssetSummary, quote: QuoteProposal): NavDirections =
            GotoVehicleRights(assetSummary, quote)
    }

    private data class GotoPurchaseConfig(
        val assetSummary: AssetSummary,
        val quote: QuoteProposal,
    ) : NavDirections {
        override val actionId: Int = R.id.gotoPurchaseConfig

        override val arguments: Bundle
            get() {
                val result = Bundle()
                val parcelable = assetSummary
                // The branch is chosen from the declared class, so every call takes the same path.
                // A type implementing neither interface throws UnsupportedOperationException here,
                // before the quote is added, so no partial Bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", parcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", parcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable2 = quote
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quote", parcelable2 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quote", parcelable2 as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same layout as GotoPurchaseConfig; equality depends on assetSummary and quote only, because
     * the action id is declared in the body.
     */
    private data class GotoVehicleRights(
        val assetSummary: AssetSummary,
        val quote: QuoteProposal,
    ) : NavDirections {
        override val actionId: Int = R.id.gotoVehicleRights

        override val arguments: Bundle
            get() {
                val result = Bundle()
                val parcelable = assetSummary
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putParcelable("assetSummary", parcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    result.putSerializable("assetSummary", parcelable as Serializable)
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val parcelable2 = quote
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putParcelable("quote", parcelable2 as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    result.putSerializable("quote", parcelable2 as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
