/*
 * Holds purchase permission, an optional validity instant, sub-locations, vehicle type and
 * ticketless details, and parcels them. Booleans are written as ints, the vehicle type as its
 * constant name, and the optional HTML text behind a presence flag. RightRulesCreator reads each
 * value back in the same order.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.HtmlString
import org.threeten.bp.Instant

data class RightRules(
    val canPurchase: Boolean,
    val validUntil: Instant?,
    val subLocation: List<String>,
    val vehicleType: VehicleType,
    val ticketless: Boolean,
    val ticketLessInformation: HtmlString?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RightRules> = RightRulesCreator()
    }

    internal class RightRulesCreator : Parcelable.Creator<RightRules> {
        override fun createFromParcel(parcel: Parcel) = RightRules(
            canPurchase = parcel.readInt() != 0,
            validUntil = parcel.readSerializable() as Instant?,
            subLocation = parcel.createStringArrayList()!!,
            vehicleType = VehicleType.valueOf(parcel.readString()!!),
            ticketless = parcel.readInt() != 0,
            ticketLessInformation = when (parcel.readInt()) {
                0 -> null
                else -> HtmlString.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<RightRules>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (canPurchase) 1 else 0)
        writeSerializable(validUntil)
        writeStringList(subLocation)
        writeString(vehicleType.name)
        writeInt(if (ticketless) 1 else 0)
        // When the HTML is present, a 1 precedes its fields; when it is absent, a lone 0 is
        // written. The creator's when branches on this flag.
        ticketLessInformation?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run { writeInt(0) }
    }
}
