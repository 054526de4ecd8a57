/*
 * A saved payment source as a parcelable UserPaymentSource. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order, because parcels carry no field
 * names.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.YearMonth

data class UserRegisteredPaymentSource(
	val id: Long,
	val cardType: PaymentSourceType,
	val formattedCardNumber: String,
	val cardStatus: PaymentCardStatus,
	val expiration: YearMonth,
	val completionUrl: String?,
	val isFavorite: Boolean
) : Parcelable, UserPaymentSource {

	/**
	 * Enums are rebuilt with valueOf from their written names, and any non-zero int reads back as
	 * true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		PaymentSourceType.valueOf(parcel.readString()!!),
		parcel.readString()!!,
		PaymentCardStatus.valueOf(parcel.readString()!!),
		parcel.readSerializable() as YearMonth,
		parcel.readString(),
		parcel.readInt() != 0
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(cardType.name)
		parcel.writeString(formattedCardNumber)
		parcel.writeString(cardStatus.name)
		parcel.writeSerializable(expiration)
		// writeString accepts null, so a missing completionUrl round-trips as null.
		parcel.writeString(completionUrl)
		// Writes the boolean as 1 or 0, since it goes through writeInt.
		parcel.writeInt(if (isFavorite) 1 else 0)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<UserRegisteredPaymentSource> {
		override fun createFromParcel(parcel: Parcel): UserRegisteredPaymentSource {
			return UserRegisteredPaymentSource(parcel)
		}

		override fun newArray(size: Int): Array<UserRegisteredPaymentSource?> {
			return arrayOfNulls(size)
		}
	}
}
