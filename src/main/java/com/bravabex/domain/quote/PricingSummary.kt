package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.price.Price

/**
 * Different prices of an asset for a given [QuoteProposal].
 * @property product the price of the product for the asset.
 * @property fees is the fees that apply to the reservation.
 * @property other is another possible fee or price that applies.
 */
data class PricingSummary(
    val product: Price,
    val fees: Price?,
    val other: Price?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeParcelable records each value's class, so null fees or other round-trip as null without
     * a separate marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(product, flags)
        out.writeParcelable(fees, flags)
        out.writeParcelable(other, flags)
    }

    companion object CREATOR : Parcelable.Creator<PricingSummary> {
        /**
         * Arguments are evaluated in order, matching product, fees, other as written; the class
         * loader lets the Price class be resolved.
         */
        override fun createFromParcel(parcel: Parcel): PricingSummary {
            return PricingSummary(
                parcel.readParcelable(PricingSummary::class.java.classLoader),
                parcel.readParcelable(PricingSummary::class.java.classLoader),
                parcel.readParcelable(PricingSummary::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PricingSummary?> {
            return arrayOfNulls(size)
        }
    }
}
