/*
 * Parcelable order asset: the summary is written first through AssetSummary's own parcel code,
 * then the four optional texts, any of which may come back null.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary

/**
 * An asset of an order or a session, with the practical information texts that may be absent.
 */
data class OrderAsset(
    val summary: AssetSummary,
    val accessInfo: String?,
    val leaveInfo: String?,
    val whereToPark: String?,
    val pedestrianCode: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        summary.writeToParcel(parcel, flags)
        parcel.writeString(accessInfo)
        parcel.writeString(leaveInfo)
        parcel.writeString(whereToPark)
        parcel.writeString(pedestrianCode)
    }

    companion object CREATOR : Parcelable.Creator<OrderAsset> {
        /**
         * Reads the summary before the texts to match the write order; swapping any two reads
         * would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel) = OrderAsset(
            summary = AssetSummary.CREATOR.createFromParcel(parcel),
            accessInfo = parcel.readString(),
            leaveInfo = parcel.readString(),
            whereToPark = parcel.readString(),
            pedestrianCode = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderAsset>(size)
    }
}
