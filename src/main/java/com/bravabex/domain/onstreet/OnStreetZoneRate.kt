/*
 * Bundles a rate's name, HTML conditions, optional permission, duration rules, right rules and
 * optional traffic ticket, and flattens them into one parcel. Nested values write themselves
 * inline and are read back through their own CREATORs in the same order, so the field sequence in
 * writeToParcel and ZoneRateCreator must stay matched.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.HtmlString

data class OnStreetZoneRate(
    val id: String,
    val name: String,
    val conditions: HtmlString,
    val permission: String?,
    val rules: OnStreetZoneRules,
    val rightRules: RightRules,
    val trafficTicket: TrafficTicket?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnStreetZoneRate> = ZoneRateCreator()
    }

    internal class ZoneRateCreator : Parcelable.Creator<OnStreetZoneRate> {
        override fun createFromParcel(parcel: Parcel) = OnStreetZoneRate(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            conditions = HtmlString.CREATOR.createFromParcel(parcel),
            permission = parcel.readString(),
            rules = OnStreetZoneRules.CREATOR.createFromParcel(parcel),
            rightRules = RightRules.CREATOR.createFromParcel(parcel),
            trafficTicket = when (parcel.readInt()) {
                // A 0 flag means no ticket was written; any other value means the ticket's fields
                // follow in the parcel.
                0 -> null
                else -> TrafficTicket.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OnStreetZoneRate>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        conditions.writeToParcel(this, flags)
        // writeString accepts null and readString returns it, so permission needs no presence
        // flag, unlike trafficTicket.
        writeString(permission)
        rules.writeToParcel(this, flags)
        rightRules.writeToParcel(this, flags)
        // An inline nested value has no null marker of its own, so an int flag comes first: 1
        // followed by the ticket, or a lone 0.
        trafficTicket?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }
    }
}
