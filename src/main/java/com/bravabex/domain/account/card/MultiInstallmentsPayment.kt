/*
 * Installment plan with a term count and a RecurringPrice, parcelled as an int followed by the
 * price's own inline fields.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.price.RecurringPrice

data class MultiInstallmentsPayment(val nbOfTerms : Int, val recurringPrice: RecurringPrice) : Parcelable, PaymentInstallment {

	/**
	 * Reads the int first and then passes the same parcel to RecurringPrice's creator, which
	 * matches writeToParcel; reversing the order would misread both values.
	 */
	constructor(parcel: Parcel) : this(parcel.readInt(), RecurringPrice.CREATOR.createFromParcel(parcel))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(nbOfTerms)
		recurringPrice.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<MultiInstallmentsPayment> {

		override fun createFromParcel(parcel: Parcel): MultiInstallmentsPayment  = MultiInstallmentsPayment(parcel)

		override fun newArray(size: Int): Array<MultiInstallmentsPayment?> = arrayOfNulls(size)
	}
}
