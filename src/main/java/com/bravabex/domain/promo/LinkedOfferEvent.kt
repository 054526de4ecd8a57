/*
 * An immutable event tied to a URL that carries offer details, event text and an optional
 * location, and can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order. The overridden title,
 * subtitle, description and category properties take their values from the event fields.
 */
package com.bravabex.domain.promo

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.commons.Location

import events.FormViewModelFactory
import app.events.LinkEventItem

data class LinkedOfferEvent(override val url: String,
                            val offerType: OfferType,
                            val offerName: String,
                            val offerDescription: HtmlString,
                            val eventTitle: String,
                            val eventObject: String,
                            val eventDescription: String,
                            val trackingName: String,
                            override val location: Location?) :
        LinkEventItem, FormViewModelFactory, Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<LinkedOfferEvent> {
        override fun createFromParcel(parcel: Parcel): LinkedOfferEvent {
            // Kotlin evaluates arguments left to right, so the reads happen in parameter order,
            // which matches the order writeToParcel writes; any mismatch shifts every later read.
            return LinkedOfferEvent(parcel.readString(),
                    parcel.readString().let { OfferType.valueOf(it) },
                    parcel.readString(),
                    HtmlString.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Location.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<LinkedOfferEvent?> = arrayOfNulls(size)
    }

    override val title: String get() = eventTitle
    /**
     * The subtitle comes from trackingName, not from any offer field.
     */
    override val subtitle: String get() = trackingName
    override val description: String get() = eventDescription
    override val category: String get() = eventObject

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(offerType.name)
        out.writeString(offerName)
        offerDescription.writeToParcel(out, flags)
        out.writeString(eventTitle)
        out.writeString(eventObject)
        out.writeString(eventDescription)
        out.writeString(trackingName)
        // A null location writes only 0; a present one writes 1 followed by the location's own
        // data.
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
    }
}
