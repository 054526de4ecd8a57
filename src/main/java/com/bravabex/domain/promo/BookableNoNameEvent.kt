/*
 * Event model with an id, titles, an optional category string and an optional Location, exposed
 * through TimedEventItem properties and parcelable. The TimedEventItem getters simply return the
 * private constructor fields (eventId as timestamp, trackingName as subtitle, eventObject as
 * category), and equals, hashCode and toString all go through those getters. The parcel layout is
 * a long, four strings, then an int flag followed by the Location only when it is present.
 */
package com.bravabex.domain.promo

import android.os.Parcel
import android.os.Parcelable
import app.events.TimedEventItem
import com.bravabex.domain.commons.Location

/**
 * Model class representing an event.
 */

class BookableNoNameEvent(
    private val eventId: Long,
    private val trackingName: String,
    private val eventTitle: String,
    private val eventObject: String?,
    private val eventDescription: String,
    override val location: Location?
) : TimedEventItem, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookableNoNameEvent> = BookableNoNameEventCreator()
    }

    class BookableNoNameEventCreator : Parcelable.Creator<BookableNoNameEvent> {
        override fun createFromParcel(parcel: Parcel): BookableNoNameEvent {
            // The fourth string may come back null, matching the nullable eventObject; the
            // trailing int decides whether a Location follows, with 0 meaning none.
            return BookableNoNameEvent(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Location.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<BookableNoNameEvent?> {
            return arrayOfNulls(size)
        }
    }

    override val timestamp: Long get() = eventId
    override val title: String get() = eventTitle
    override val subtitle: String get() = trackingName
    override val description: String get() = eventDescription
    override val category: String? get() = eventObject

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookableNoNameEvent) return false

        if (timestamp != other.timestamp) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + title.hashCode()
        // A null category or location contributes 0 to the hash, so equal objects with missing
        // values still hash alike.
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookableNoNameEvent(eventId=$timestamp, trackingName=$subtitle, eventTitle=$title, eventObject=$category, eventDescription=$description, location=$location)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(eventId)
            writeString(trackingName)
            writeString(eventTitle)
            writeString(eventObject)
            writeString(eventDescription)

            // The let block ends in writeToParcel, which returns Unit rather than null, so the run
            // branch writes the 0 flag only when location is null.
            location?.let {
                writeInt(1)
                location.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }


}
