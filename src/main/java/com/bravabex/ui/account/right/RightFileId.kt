/*
 * Wraps a server id as a parcelable right file identifier, written to and read back from a parcel
 * as one string; reading throws if that string is null.
 */
package com.bravabex.ui.account.right

import android.os.Parcel
import android.os.Parcelable

/**
 * A right file named by the id the server gave it.
 */
data class RightFileId(val id: String) : RightFileIdentifier {
    val value: String get() = id

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)

    companion object CREATOR : Parcelable.Creator<RightFileId> {
        override fun createFromParcel(parcel: Parcel) = RightFileId(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<RightFileId>(size)
    }
}
