/*
 * Wraps an HTML text so it can pass through an Android Parcel, which stores exactly one string.
 */
package com.bravabex.domain.commons

import android.os.Parcel
import android.os.Parcelable

data class HtmlString(val html: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(html)

    companion object CREATOR : Parcelable.Creator<HtmlString> {
        // The !! relies on writeToParcel having stored the non-null html string.
        override fun createFromParcel(parcel: Parcel) = HtmlString(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<HtmlString>(size)
    }
}
