/*
 * Provides a single placeholder ActivePayment with a fixed type and a dash in place of the number.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.card.PaymentSourceType

object UnknownActivePayment : ActivePayment() {

    override val type: PaymentSourceType
        get() = PaymentSourceType.CB

    override val obfuscatedNumber: String
        get() = "-"

    /**
     * One int is the whole payload. The creator reads and discards it and returns the same
     * singleton, which keeps the parcel position aligned for whatever is read next.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class UnknownActivePaymentCreator : Parcelable.Creator<UnknownActivePayment> {
        override fun createFromParcel(parcel: Parcel): UnknownActivePayment {
            parcel.readInt()
            return UnknownActivePayment
        }

        override fun newArray(size: Int): Array<UnknownActivePayment?> = arrayOfNulls(size)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnknownActivePayment> = UnknownActivePaymentCreator()
}
