/*
 * Editorial event that points to a URL, exposed through LinkEventItem properties and parcelable.
 * The title, subtitle, description and category getters return the private eventTitle,
 * trackingName, eventDescription and eventObject fields, and equals, hashCode and toString use
 * those getters alongside url and location. It carries no timestamp, and its parcel starts with
 * the URL.
 */
package com.bravabex.domain.promo

import android.os.Parcel
import android.os.Parcelable
import app.events.LinkEventItem
import com.bravabex.domain.commons.Location

/**
 * Model class representing an event.
 */
class EditoEvent(
    override val url: String,
    private val eventTitle: String,
    private val eventObject: String,
    private val eventDescription: String,
    private val trackingName: String,
    override val location: Location?
) : LinkEventItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditoEvent> = EditoEventCreator()
    }

    class EditoEventCreator : Parcelable.Creator<EditoEvent> {
        override fun createFromParcel(parcel: Parcel): EditoEvent {
            // Five strings are read in writeToParcel order (url, title, object, description,
            // tracking name), so the constructor argument order here must mirror it; an int flag
            // of 0 means no Location follows.
            return EditoEvent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Location.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<EditoEvent?> {
            return arrayOfNulls(size)
        }
    }

    override val title: String get() = eventTitle
    override val subtitle: String get() = trackingName
    override val description: String get() = eventDescription
    override val category: String get() = eventObject

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditoEvent) return false

        if (url != other.url) return false
        if (title != other.title) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (subtitle != other.subtitle) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + subtitle.hashCode()
        // A missing location contributes 0 to the hash.
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditoEvent(url=$url, eventTitle=$title, eventObject=$category, eventDescription=$description, trackingName=$subtitle, location=$location)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(url)
            writeString(eventTitle)
            writeString(eventObject)
            writeString(eventDescription)
            writeString(trackingName)

            // The let block yields Unit, not null, so the run branch writing 0 executes only when
            // location is null.
            location?.let {
                writeInt(1)
                location.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }


}
