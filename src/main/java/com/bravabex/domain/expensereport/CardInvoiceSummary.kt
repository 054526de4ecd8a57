/*
 * Parcelable pair of a masked card number and card type, written by hand so it can travel in
 * Android bundles or intents.
 */
package com.bravabex.domain.expensereport

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.card.PaymentCardType

data class CardInvoiceSummary(
    val obfuscatedCardNumber: String,
    val cardType: PaymentCardType
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(obfuscatedCardNumber)
        // The type is written by name, which createFromParcel maps back with valueOf.
        dest.writeString(cardType.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CardInvoiceSummary> {
        override fun createFromParcel(parcel: Parcel): CardInvoiceSummary {
            // Reads in writeToParcel's order; an unknown type name or null string throws here.
            return CardInvoiceSummary(
                parcel.readString()!!,
                PaymentCardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<CardInvoiceSummary?> {
            return arrayOfNulls(size)
        }
    }
}
