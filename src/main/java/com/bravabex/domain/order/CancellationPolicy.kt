/*
 * Records whether an order may be cancelled and an optional deadline, parcelled as an int flag
 * followed by the date.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.ZonedDateTime

/**
 * isCancellableNow is recomputed on each read: with cancellable true and cancelableDate null it is
 * true, with a past date it is false, and with cancellable false it is always false.
 */
data class CancellationPolicy(
    val cancellable: Boolean,
    val cancelableDate: ZonedDateTime?
) : Parcelable {
    // compares the cancellation date with the current time
    val isCancellableNow: Boolean
        get() = this.cancellable &&
            (this.cancelableDate == null || this.cancelableDate.isAfter(ZonedDateTime.now()))

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (cancellable) 1 else 0)
            // Null dates are written as well; readSerializable then yields null, which the
            // nullable cast accepts.
            writeSerializable(cancelableDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<CancellationPolicy> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CancellationPolicy(
                cancellable = readInt() != 0,
                cancelableDate = readSerializable() as ZonedDateTime?,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CancellationPolicy>(size)
    }
}
