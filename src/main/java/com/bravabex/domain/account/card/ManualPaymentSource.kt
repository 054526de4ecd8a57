/*
 * Wraps a PaymentMode as a parcelable UserPaymentSource, sending the mode as its enum constant
 * name.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

data class ManualPaymentSource(val mode : PaymentMode) : UserPaymentSource, Parcelable
{
	// valueOf throws if the name matches no PaymentMode constant, so the writer and reader must
	// use the same enum constants.
	constructor(parcel: Parcel) : this(PaymentMode.valueOf(parcel.readString()!!))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(mode.name)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<ManualPaymentSource> {

		override fun createFromParcel(parcel: Parcel): ManualPaymentSource = ManualPaymentSource(parcel)

		override fun newArray(size: Int) : Array<ManualPaymentSource?> = arrayOfNulls(size)
	}
}
