/*
 * A minimal offer made of a type, a name, an HTML description and a tracking name, which can be
 * passed through an Android Parcel. writeToParcel writes these four fields in order, and CREATOR
 * reads them back in the same order.
 */
package com.bravabex.domain.promo

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.commons.HtmlString

import events.FormViewModelFactory

data class SimpleOffer(val offerType: OfferType,
                       val offerName: String,
                       val offerDescription: HtmlString,
                       val trackingName: String) : FormViewModelFactory, Parcelable {
    companion object CREATOR : Parcelable.Creator<SimpleOffer> {
        override fun createFromParcel(parcel: Parcel): SimpleOffer {
            // Left-to-right argument evaluation keeps these reads aligned with writeToParcel, and
            // valueOf throws for an unknown type name.
            return SimpleOffer(
                    parcel.readString().let { OfferType.valueOf(it) },
                    parcel.readString(),
                    HtmlString.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<SimpleOffer?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No field is nullable here, so no presence flags are written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerType.name)
        out.writeString(offerName)
        offerDescription.writeToParcel(out, flags)
        out.writeString(trackingName)
    }
}
