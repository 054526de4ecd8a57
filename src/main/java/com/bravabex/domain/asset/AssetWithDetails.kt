/*
 * Pairs an asset summary with its details and parcels them back to back, summary first, so each
 * part's creator reads exactly what its writer wrote.
 */
package com.bravabex.domain.asset

import android.os.Parcel
import android.os.Parcelable

data class AssetWithDetails(
    val summary: AssetSummary,
    val details: AssetDetails
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        summary.writeToParcel(out, flags)
        details.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AssetWithDetails> = object : Parcelable.Creator<AssetWithDetails> {
            override fun createFromParcel(parcel: Parcel): AssetWithDetails {
                // Arguments are evaluated left to right, so the summary is read before the
                // details, matching the order in writeToParcel.
                return AssetWithDetails(
                    AssetSummary.CREATOR.createFromParcel(parcel),
                    AssetDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AssetWithDetails?> {
                return arrayOfNulls(size)
            }

        }
    }
}
