/*
 * Breaks an order price into the product price plus an optional fee, discount, promo code and
 * applied right, and moves them through Android parcels. Only product is required; each optional
 * value can be null and comes back as null after the round trip.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.price.Price

class PricingDetails(
        val product: Price,
        val fees: Price?,
        val discount: Price?,
        val discountPromocodeUsed: String?,
        val appliedRight: AppliedRight?
) : Parcelable {

    /**
     * product is read with !!, so reading a null product fails here. fees and discount come back
     * null when writeParcelable wrote its null marker for them.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PricingDetails::class.java.classLoader)!!,
            parcel.readParcelable(PricingDetails::class.java.classLoader),
            parcel.readParcelable(PricingDetails::class.java.classLoader),
            parcel.readString(),
            if (parcel.readInt() == 0) null else AppliedRight.CREATOR.createFromParcel(parcel))

    open override fun describeContents() = 0

    open override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(product, flags)
        writeParcelable(fees, flags)
        writeParcelable(discount, flags)
        writeString(discountPromocodeUsed)
        // appliedRight is written inline, so a separate 0 or 1 flag tells the reader whether to
        // run AppliedRight.CREATOR. NoOrder's placeholder details have every optional value null
        // and write 0 here.
        if (appliedRight == null) {
            writeInt(0)
        } else {
            writeInt(1)
            appliedRight.writeToParcel(parcel, flags)
        }
    }

    /**
     * Each price comparison uses Price.equals, and a null value matches only another null.
     */
    open override fun equals(other: Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is PricingDetails)
            return false

        val details = other
        if (product != details.product)
            return false
        if (fees != details.fees)
            return false
        if (discount != details.discount)
            return false
        if (discountPromocodeUsed != details.discountPromocodeUsed)
            return false
        if (appliedRight != details.appliedRight)
            return false

        return true
    }

    /**
     * Absent values add 0. For example, details holding only a product hash to the product's hash
     * times 31 to the fourth power, wrapping on overflow.
     */
    open override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = hash * 31 + product.hashCode()
        hash = hash * 31 + (fees?.hashCode() ?: 0)
        hash = hash * 31 + (discount?.hashCode() ?: 0)
        hash = hash * 31 + (discountPromocodeUsed?.hashCode() ?: 0)
        hash = hash * 31 + (appliedRight?.hashCode() ?: 0)
        return hash
    }

    open override fun toString() = "PricingDetails(product=$product, fees=$fees, discount=$discount, discountPromocodeUsed=$discountPromocodeUsed, appliedRight=$appliedRight)"

    class PricingDetailsCreator : Parcelable.Creator<PricingDetails> {
        override fun createFromParcel(parcel: Parcel) = PricingDetails(parcel)
        override fun newArray(size: Int)= Array<PricingDetails?>(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingDetails> = PricingDetailsCreator()
    }
}
