/*
 * Parcelable span of a session with a start, an optional end and an optional linked order. The
 * creator reads back what writeToParcel writes: two serialized times, then a 0/1 marker, then the
 * order's own fields only when the marker is 1.
 */
package com.bravabex.domain.session

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class ParkingSessionTrunk(
    val start: ZonedDateTime,
    val end: ZonedDateTime?,
    val linkedOrder: SessionLinkedOrder?
) : Parcelable {

    class ParkingSessionTrunkCreator : Parcelable.Creator<ParkingSessionTrunk> {
        override fun createFromParcel(parcel: Parcel) = ParkingSessionTrunk(
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime?,
            if (parcel.readInt() == 0) null else SessionLinkedOrder.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ParkingSessionTrunk?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        // writeSerializable accepts null, so an open trunk comes back with a null end.
        parcel.writeSerializable(end)
        // The marker lets the reader skip SessionLinkedOrder parsing when the order is null;
        // leaving it out would shift every later field in the parcel.
        linkedOrder.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingSessionTrunk> = ParkingSessionTrunkCreator()
    }
}
