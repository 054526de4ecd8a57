package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentSourceType

data class ActiveSDDPayment(
    override val obfuscatedNumber: String
) : ActivePayment() {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and is never
     * written to the Parcel.
     */
    override val type = PaymentSourceType.SEPA

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(obfuscatedNumber)
    }

    companion object CREATOR : Parcelable.Creator<ActiveSDDPayment> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ActiveSDDPayment(
                obfuscatedNumber = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ActiveSDDPayment>(size)
    }
}
