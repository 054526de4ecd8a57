/*
 * Holds an asset's opening schedule, made of an optional start and end date, an always-open flag
 * and a list of time ranges for each weekday, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and OpeningHoursCreator reads them
 * back in that same order. Parcels carry no field names, so the write and read sequences must be
 * changed together.
 */
package com.bravabex.domain.asset

import android.os.Parcel
import android.os.Parcelable
import app.asset.TimeSlotParcelizer
import org.threeten.bp.LocalDate
import utils.time.DayLocalTimeRange

data class OpeningHours(
    val start: LocalDate?,
    val end: LocalDate?,
    val alwaysOpen: Boolean,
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
        out.writeSerializable(start)
        out.writeSerializable(end)
        // The Boolean is stored as an Int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        out.writeInt(if (alwaysOpen) 1 else 0)
        // Monday to Sunday must stay in the same order the creator passes them to the constructor.
        with(TimeSlotParcelizer) {
            writeTimeSlots(monday, out, flags)
            writeTimeSlots(tuesday, out, flags)
            writeTimeSlots(wednesday, out, flags)
            writeTimeSlots(thursday, out, flags)
            writeTimeSlots(friday, out, flags)
            writeTimeSlots(saturday, out, flags)
            writeTimeSlots(sunday, out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = OpeningHoursCreator()
    }

    class OpeningHoursCreator : Parcelable.Creator<OpeningHours> {
        /**
         * Arguments are read by position, so each read call takes the next value the writer
         * produced; a null date comes back as null through the nullable cast.
         */
        override fun createFromParcel(parcel: Parcel): OpeningHours = with(TimeSlotParcelizer) {
            OpeningHours(
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readInt() != 0,
                readTimeSlots(parcel),
                readTimeSlots(parcel),
                readTimeSlots(parcel),
                readTimeSlots(parcel),
                readTimeSlots(parcel),
                readTimeSlots(parcel),
                readTimeSlots(parcel)
            )
        }

        override fun newArray(size: Int): Array<OpeningHours?> = arrayOfNulls(size)
    }
}
