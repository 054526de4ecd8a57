/*
 * Parcelable pair of an authorization's description and optional conditions link, without
 * attachment data. writeToParcel and the creator handle the two strings in the same order,
 * description then link; only the link may come back null.
 */
package com.bravabex.domain.right

import android.os.Parcel
import android.os.Parcelable

/**
 * Les conditions d'une autorisation.
 * @param description : description de l'autorisation.
 * @param conditionsUrl : lien vers les conditions d'utilisation.
 */
data class RightConditionsSummary(
    val description: String,
    val conditionsUrl: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(conditionsUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightConditionsSummary> = RightConditionsSummaryCreator()
    }

    class RightConditionsSummaryCreator : Parcelable.Creator<RightConditionsSummary> {
        /**
         * Fields are read by position, so swapping the write order would silently exchange the two
         * values.
         */
        override fun createFromParcel(parcel: Parcel): RightConditionsSummary =
            RightConditionsSummary(
                parcel.readString()!!,
                parcel.readString()
            )

        override fun newArray(size: Int): Array<RightConditionsSummary?> = arrayOfNulls(size)
    }
}
