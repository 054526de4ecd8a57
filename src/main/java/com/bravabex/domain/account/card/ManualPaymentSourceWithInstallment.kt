/*
 * Pairs a manual payment mode with an installment plan as one parcelable UserPaymentSource. The
 * mode is written inline through ManualPaymentSource's own writeToParcel, and the installment is
 * written after it.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

data class ManualPaymentSourceWithInstallment(val paymentSource : ManualPaymentSource, val installment: PaymentInstallment) : UserPaymentSource, Parcelable {

	/**
	 * The mode has no class header, so it is read directly through ManualPaymentSource's creator.
	 * readParcelable uses the stored class to restore the right installment subtype, and the !!
	 * fails if a null installment was written.
	 */
	constructor(parcel: Parcel) : this(
		ManualPaymentSource.createFromParcel(parcel),
		parcel.readParcelable(ManualPaymentSourceWithInstallment::class.java.classLoader)!!
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		paymentSource.writeToParcel(parcel, flags)
		parcel.writeParcelable(installment, flags)

	}

	override fun describeContents(): Int = 0


	companion object CREATOR : Parcelable.Creator<ManualPaymentSourceWithInstallment> {
		override fun createFromParcel(parcel: Parcel): ManualPaymentSourceWithInstallment {
			return ManualPaymentSourceWithInstallment(parcel)
		}

		override fun newArray(size: Int): Array<ManualPaymentSourceWithInstallment?> {
			return arrayOfNulls(size)
		}
	}

}
