package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentSourceType

import org.threeten.bp.YearMonth

data class ActivePaymentCard(
    override val type: PaymentSourceType,
    override val obfuscatedNumber: String,
    val expiration: YearMonth
) : ActivePayment() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Stored by enum name; valueOf on read throws IllegalArgumentException if no constant
            // matches the string.
            writeString(type.name)
            writeString(obfuscatedNumber)
            // YearMonth goes through Java serialization here and is cast back on read.
            writeSerializable(expiration)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivePaymentCard> {
        override fun createFromParcel(parcel: Parcel) = ActivePaymentCard(
            type = PaymentSourceType.valueOf(parcel.readString()!!),
            obfuscatedNumber = parcel.readString()!!,
            expiration = parcel.readSerializable() as YearMonth,
        )

        override fun newArray(size: Int) = arrayOfNulls<ActivePaymentCard>(size)
    }
}
