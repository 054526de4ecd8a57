/*
 * Carries a card id and an optional expiration date across Android parcels: the id as a string,
 * then the date as a Serializable.
 */
package com.bravabex.domain.account.card

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

data class CMICard(val id : String, val expirationDate : LocalDate?) : Parcelable {

	/**
	 * Reads in the same order writeToParcel writes, and a null date comes back as null.
	 */
	constructor( parcel : Parcel) : this (parcel.readString()!!, parcel.readSerializable() as LocalDate?)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeSerializable(expirationDate)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<CMICard> {
		override fun createFromParcel(parcel: Parcel) = CMICard(parcel)

		override fun newArray(size: Int): Array<CMICard?> = arrayOfNulls(size)
	}
}
