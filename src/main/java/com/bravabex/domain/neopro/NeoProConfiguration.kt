/*
 * Bundles an identifier, a billing address, a payment method and a name, and moves them through
 * Android parcels in that order. All four values are non-null, and the parcel constructor uses !!
 * on each read that could return null.
 */
package com.bravabex.domain.neopro

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.user.model.UserPostalAddress

class NeoProConfiguration(
        val id: String,
        val billingAddress: UserPostalAddress,
        val paymentMethod: ActivePayment,
        val name: String
) : Parcelable {
    /**
     * The address is read directly with UserPostalAddress.CREATOR because it was written inline,
     * without a class name. The payment method is read with readParcelable, which uses the class
     * name stored by writeParcelable, so it can rebuild any ActivePayment subtype that this class
     * loader can find.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            UserPostalAddress.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(NeoProConfiguration::class.java.classLoader)!!,
            parcel.readString()!!)

    open override fun describeContents() = 0

    open override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        billingAddress.writeToParcel(parcel, flags)
        writeParcelable(paymentMethod, flags)
        writeString(name)
    }

    /**
     * Two configurations are equal only when all four fields match, so one with the same id but a
     * different name counts as different.
     */
    open override fun equals(other: Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is NeoProConfiguration)
            return false

        val configuration = other
        if (id != configuration.id)
            return false
        if (billingAddress != configuration.billingAddress)
            return false
        if (paymentMethod != configuration.paymentMethod)
            return false
        if (name != configuration.name)
            return false

        return true
    }

    /**
     * Combines the four field hashes in declaration order with multiplier 31, starting from 0.
     */
    open override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = hash * 31 + id.hashCode()
        hash = hash * 31 + billingAddress.hashCode()
        hash = hash * 31 + paymentMethod.hashCode()
        hash = hash * 31 + name.hashCode()
        return hash
    }

    open override fun toString() = "NeoProConfiguration(id=$id, billingAddress=$billingAddress, paymentMethod=$paymentMethod, name=$name)"

    class NeoProConfigurationCreator : Parcelable.Creator<NeoProConfiguration> {
        override fun createFromParcel(parcel: Parcel) = NeoProConfiguration(parcel)
        override fun newArray(size: Int)= Array<NeoProConfiguration?>(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NeoProConfiguration> = NeoProConfigurationCreator()
    }
}
