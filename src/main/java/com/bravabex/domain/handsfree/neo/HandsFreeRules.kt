/*
 * Carries a list of countries and, for each country, the payment modes allowed, and moves both
 * through Android parcels. The map is flattened into nested counts and enum names, and the parcel
 * constructor rebuilds it in the same order.
 */
package com.bravabex.domain.handsfree.neo

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.card.PaymentMode

class HandsFreeRules(
        val availableCountries: List<String>,
        val paymentMethodPerCountry: Map<String, List<PaymentMode>>
)  : Parcelable {
    /**
     * Reads the count of map entries, then for each entry a country key, a count of modes and that
     * many mode names resolved with PaymentMode.valueOf. A key or mode name read as null throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            mutableMapOf<String, List<PaymentMode>>().apply { (0 until parcel.readInt())
                    .forEach { _ ->
                        put(parcel.readString()!!, mutableListOf<PaymentMode>().apply { (0 until parcel.readInt())
                            .mapTo(this) { PaymentMode.valueOf(parcel.readString()!!) } })
                    }
            })

    open override fun describeContents() = 0

    open override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(availableCountries)
        // For example, a map with one country holding two modes writes 1, the key, 2 and then the
        // two mode names; an empty map writes only 0.
        writeInt(paymentMethodPerCountry.size)
        paymentMethodPerCountry.entries.forEach { entry ->
            writeString(entry.key)
            writeInt(entry.value.size)
            entry.value.forEach {
                writeString(it.name)
            }
        }
    }

    /**
     * List equality depends on the order of the countries. Map equality ignores entry order but
     * compares each country's mode list in order.
     */
    open override fun equals(other: Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is HandsFreeRules)
            return false

        val rules = other
        if (availableCountries != rules.availableCountries)
            return false
        if (paymentMethodPerCountry != rules.paymentMethodPerCountry)
            return false

        return true
    }

    /**
     * The result equals 31 times the list's hash plus the map's hash, wrapping on overflow.
     */
    open override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = hash * 31 + availableCountries.hashCode()
        hash = hash * 31 + paymentMethodPerCountry.hashCode()
        return hash
    }

    open override fun toString() = "HandsFreeRules(availableCountries=$availableCountries, paymentMethodPerCountry=$paymentMethodPerCountry)"

    class HandsFreeRulesCreator : Parcelable.Creator<HandsFreeRules> {
        open override fun createFromParcel(parcel: Parcel) = HandsFreeRules(parcel)
        open override fun newArray(size: Int)= Array<HandsFreeRules?>(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandsFreeRules> = HandsFreeRulesCreator()
    }
}
