/*
 * Holds a named subscription rate with an HTML description and a list of rate strings, and carries
 * it across Android parcels. writeToParcel writes the name, then the description, then the rates,
 * and SubscriptionZoneRateCreator reads them back in that same order, so the two must be changed
 * together.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.HtmlString

data class OnStreetSubscriptionZoneRate(
    val name: String,
    val description: HtmlString,
    val rates: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnStreetSubscriptionZoneRate> = SubscriptionZoneRateCreator()
    }

    internal class SubscriptionZoneRateCreator : Parcelable.Creator<OnStreetSubscriptionZoneRate> {
        override fun createFromParcel(parcel: Parcel) = OnStreetSubscriptionZoneRate(
            name = parcel.readString()!!,
            description = HtmlString.CREATOR.createFromParcel(parcel),
            rates = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OnStreetSubscriptionZoneRate>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        // The description writes its own fields inline with no class header, so the reader
        // rebuilds it through HtmlString.CREATOR directly instead of readParcelable.
        description.writeToParcel(this, flags)
        writeStringList(rates)
    }
}
