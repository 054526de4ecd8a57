/*
 * Describes when a product applies during the week: an always-open flag plus a list of time ranges
 * for each day from Monday to Sunday. The flag is parcelled as an int and the seven lists follow
 * through TimeSlotParcelizer. createFromParcel reads them back by position in the same
 * Monday-first order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import app.asset.TimeSlotParcelizer
import utils.time.DayLocalTimeRange

/**
 * Application time slots of a given product.
 */
data class ProductApplicationHours(
    val isAlwaysOpen: Boolean,
    val monday: List<DayLocalTimeRange>,
    val tuesday: List<DayLocalTimeRange>,
    val wednesday: List<DayLocalTimeRange>,
    val thursday: List<DayLocalTimeRange>,
    val friday: List<DayLocalTimeRange>,
    val saturday: List<DayLocalTimeRange>,
    val sunday: List<DayLocalTimeRange>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isAlwaysOpen) 1 else 0)
        // The day order here must match the constructor argument order in createFromParcel.
        // Swapping two calls would put one day's slots under another day, and nothing in the
        // parcel would reveal the mistake.
        TimeSlotParcelizer.writeTimeSlots(monday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(tuesday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(wednesday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(thursday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(friday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(saturday, out, flags)
        TimeSlotParcelizer.writeTimeSlots(sunday, out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductApplicationHours> {
        override fun createFromParcel(parcel: Parcel): ProductApplicationHours {
            return ProductApplicationHours(
                parcel.readInt() != 0,
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel),
                TimeSlotParcelizer.readTimeSlots(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductApplicationHours?> {
            return arrayOfNulls(size)
        }
    }
}
