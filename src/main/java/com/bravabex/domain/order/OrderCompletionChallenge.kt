/*
 * Parcelable wrapper around the challenge page address.
 */
package com.bravabex.domain.order

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The page where the user completes a payment challenge before the order is issued.
 */
data class OrderCompletionChallenge(
    val completionUrl: Uri
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Uri goes as its string form and is rebuilt with Uri.parse; the !! throws if that
        // string comes back null.
        parcel.writeString(completionUrl.toString())
    }

    companion object CREATOR : Parcelable.Creator<OrderCompletionChallenge> {
        override fun createFromParcel(parcel: Parcel) =
            OrderCompletionChallenge(completionUrl = Uri.parse(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<OrderCompletionChallenge>(size)
    }
}
