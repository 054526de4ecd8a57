/*
 * Monetary amount tied to a java.util.Currency, comparable only within one currency and parcelled
 * as the amount followed by its ISO currency code.
 */
package com.bravabex.domain.price

import android.os.Parcel
import android.os.Parcelable
import app.pricing.euroCurrency as euro
import java.util.Currency

data class Price(val amount: Double, val currency: Currency) : Comparable<Price>, Parcelable {
    companion object {
        @JvmField
        val CREATOR = PriceCreator()
    }

    /**
     * Reads the amount then the currency code written by writeToParcel; a null code falls back to
     * "EUR", and an unknown code makes Currency.getInstance throw.
     */
    constructor (parcel: Parcel) : this(parcel.readDouble(), Currency.getInstance(parcel.readString() ?: "EUR"))

    override operator fun compareTo(other: Price): Int {
        // Comparing 5.0 EUR with 3.0 USD throws, while 5.0 EUR against 3.0 EUR returns a positive
        // value.
        return if (other.currency.currencyCode != this.currency.currencyCode) {
            throw IllegalArgumentException("Can not compare prices with different currencies")
        } else {
            this.amount.compareTo(other.amount)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(currency.currencyCode)
    }

    override fun describeContents(): Int = 0

    class PriceCreator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price = Price(parcel)
        fun ofCurrencyCode(amount: Double, currencyCode: String) = Price(amount, Currency.getInstance(currencyCode))
        fun ofEuros(costInEuros: Double) = Price(costInEuros, euro)
        fun zero() = ofEuros(0.0)
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    /**
     * Example: 12.5 becomes -12.5, and 0.0 becomes -0.0, which isZero still accepts because == on
     * Double follows IEEE comparison.
     */
    fun negate() = copy(amount = amount * -1)

    fun isZero() = amount == 0.0
}
