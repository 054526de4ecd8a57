/*
 * Parcels an asset summary together with its suggested subscription products. It writes the asset,
 * then the product count, then each product, and reads them back in exactly that order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary

/**
 * Subscription product suggestions for a given [assetSummary].
 */
data class AssetSubscriptionProductProposals(
    val assetSummary: AssetSummary,
    val products: List<SubscriptionProduct>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        assetSummary.writeToParcel(out, flags)
        out.writeInt(products.size)
        products.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AssetSubscriptionProductProposals> {
        override fun createFromParcel(parcel: Parcel): AssetSubscriptionProductProposals {
            val asset = AssetSummary.CREATOR.createFromParcel(parcel)
            // This count must match the size written in writeToParcel; for example, 3 makes the
            // loop read three products right after the asset. It also presizes the list.
            val size = parcel.readInt()
            val products = ArrayList<SubscriptionProduct>(size)
            repeat(size) {
                products.add(SubscriptionProduct.CREATOR.createFromParcel(parcel))
            }
            return AssetSubscriptionProductProposals(asset, products)
        }

        override fun newArray(size: Int): Array<AssetSubscriptionProductProposals?> {
            return arrayOfNulls(size)
        }
    }
}
