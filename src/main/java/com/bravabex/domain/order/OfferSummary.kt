/*
 * Parcelable offer details: createFromParcel reads the fields in the exact order writeToParcel
 * writes them, and the description delegates to HtmlString's own parcel code.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.promo.OfferType

/**
 * The offer a special-offer order was bought from.
 */
data class OfferSummary(
    val offerName: String,
    val offerType: OfferType,
    val offerDescription: HtmlString,
    val trackingName: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerName)
        // The type travels as its constant name; valueOf throws if that name is not a constant of
        // OfferType.
        parcel.writeString(offerType.name)
        offerDescription.writeToParcel(parcel, flags)
        parcel.writeString(trackingName)
    }

    companion object CREATOR : Parcelable.Creator<OfferSummary> {
        /**
         * The !! makes a null name or type throw, while trackingName may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = OfferSummary(
            offerName = parcel.readString()!!,
            offerType = OfferType.valueOf(parcel.readString()!!),
            offerDescription = HtmlString.CREATOR.createFromParcel(parcel),
            trackingName = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<OfferSummary>(size)
    }
}
