/*
 * Bundles an asset summary, its quote proposals and an optional distance so they can travel
 * through an Android Parcel. writeToParcel and createFromParcel must handle the fields in the same
 * order: the asset, a count followed by each quote, then a 0/1 flag, with the distance present
 * only when the flag is 1.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.ui.util.distance.Distance

/**
 * Asset details with their associated quotes.
 */
data class AssetQuoteProposals(
    val assetSummary: AssetSummary,
    val quotes: List<QuoteProposal>,
    val distance: Distance?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        assetSummary.writeToParcel(out, flags)

        // The count goes first so the reader knows how many quotes follow; an empty list writes
        // just 0 and nothing after it.
        out.writeInt(quotes.size)
        quotes.forEach { quote ->
            quote.writeToParcel(out, flags)
        }

        // The 0/1 marker lets createFromParcel tell an absent distance from a written one before
        // it tries to read any distance fields.
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            distance.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssetQuoteProposals> {
        override fun createFromParcel(parcel: Parcel): AssetQuoteProposals {
            val asset = AssetSummary.CREATOR.createFromParcel(parcel)

            val quotesCount = parcel.readInt()
            val quotes = ArrayList<QuoteProposal>(quotesCount)
            repeat(quotesCount) {
                val quote = QuoteProposal.CREATOR.createFromParcel(parcel)
                quotes.add(quote)
            }

            val distance =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Distance.CREATOR.createFromParcel(parcel)
                }

            return AssetQuoteProposals(asset, quotes, distance)
        }

        override fun newArray(size: Int): Array<AssetQuoteProposals?> {
            return arrayOfNulls(size)
        }
    }
}
