/*
 * An immutable event that pairs offer details with a PendingIntent, an optional pre-popup text, an
 * optional integer action name and an optional location, and can be passed through an Android
 * Parcel. Each nullable field is written as an int presence flag, followed by its data only when
 * the field is present. createFromParcel reads back in the exact order writeToParcel writes, and
 * the interface's text properties map onto the event fields.
 */
package com.bravabex.domain.promo

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.commons.Location

import app.events.EventItem
import events.FormViewModelFactory

data class LocalIntentEvent(val eventTitle: String,
                            val eventObject: String,
                            val eventDescription: String,
                            val offerType: OfferType,
                            val offerName: String,
                            val offerDescription: HtmlString,
                            val trackingName: String,
                            val intent: PendingIntent,
                            val prePopup: HtmlString?,
                            val prePopupActionName: Int?,
                            override val location: Location?) : FormViewModelFactory, EventItem, Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalIntentEvent> {
        override fun createFromParcel(parcel: Parcel): LocalIntentEvent {
            // Constructor arguments are evaluated left to right, so these reads follow
            // writeToParcel's order field by field.
            return LocalIntentEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    OfferType.valueOf(parcel.readString()),
                    parcel.readString(),
                    HtmlString.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readParcelable(LocalIntentEvent::class.java.classLoader)!!,
                    if(parcel.readInt() == 0) null else HtmlString.CREATOR.createFromParcel(parcel),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LocalIntentEvent?> = arrayOfNulls(size)
    }

    override val title: String get() = eventTitle
    /**
     * The subtitle shows trackingName, and category shows eventObject.
     */
    override val subtitle: String get() = trackingName
    override val description: String get() = eventDescription
    override val category: String get() = eventObject

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventTitle)
        out.writeString(eventObject)
        out.writeString(eventDescription)
        out.writeString(offerType.name)
        out.writeString(offerName)
        offerDescription.writeToParcel(out, flags)
        out.writeString(trackingName)
        // writeParcelable records the object's class before its data, which is what readParcelable
        // reads back.
        out.writeParcelable(intent, flags)
        if(prePopup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            prePopup.writeToParcel(out, flags)
        }
        // The flag is needed because an Int field cannot signal null by itself.
        if(prePopupActionName == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prePopupActionName)
        }
        // This flag must stay last so that it matches the final read in createFromParcel.
        if (location == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            location.writeToParcel(out, flags)
        }
    }
}
