/*
 * Bookable offer event combining offer data (OfferType, name, HtmlString description) with
 * tracking, title, category and Location fields, usable as a TimedEventItem and a
 * FormViewModelFactory and parcelable. The TimedEventItem getters return the private constructor
 * fields, and equals, hashCode and toString compare and print through them. writeToParcel and the
 * creator must agree on one field order: a long, the offer type name, the offer name, an inline
 * HtmlString, four strings, then a presence flag and the optional Location.
 */
package com.bravabex.domain.promo

import android.os.Parcel
import android.os.Parcelable
import events.FormViewModelFactory
import app.events.TimedEventItem
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.commons.Location

class BookableOfferEvent(
    private val eventId: Long,
    val offerType: OfferType,
    val offerName: String,
    val offerDescription: HtmlString,
    private val trackingName: String,
    private val eventTitle: String,
    private val eventObject: String,
    private val eventDescription: String,
    override val location: Location?
) : TimedEventItem, FormViewModelFactory, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookableOfferEvent> = BookableOfferEventCreator()
    }

    class BookableOfferEventCreator : Parcelable.Creator<BookableOfferEvent> {
        override fun createFromParcel(parcel: Parcel): BookableOfferEvent {
            // OfferType.valueOf throws IllegalArgumentException for a name that is not a current
            // enum constant; HtmlString is read through its own CREATOR without a class header, so
            // it must consume exactly what HtmlString.writeToParcel wrote.
            return BookableOfferEvent(
                parcel.readLong(),
                OfferType.valueOf(parcel.readString()),
                parcel.readString(),
                HtmlString.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Location.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<BookableOfferEvent?> {
            return arrayOfNulls(size)
        }
    }

    override val timestamp: Long get() = eventId
    override val title: String get() = eventTitle
    override val subtitle: String get() = trackingName
    override val description: String get() = eventDescription
    /**
     * Category is non-null here, unlike in BookableNoNameEvent, so eventObject is expected in
     * every parcel.
     */
    override val category: String get() = eventObject

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookableOfferEvent) return false

        if (timestamp != other.timestamp) return false
        if (offerType != other.offerType) return false
        if (offerName != other.offerName) return false
        if (offerDescription != other.offerDescription) return false
        if (subtitle != other.subtitle) return false
        if (title != other.title) return false
        if (category != other.category) return false
        if (description != other.description) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + offerType.hashCode()
        result = 31 * result + offerName.hashCode()
        result = 31 * result + offerDescription.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookableOfferEvent(eventId=$timestamp, offerType=$offerType, offerName=$offerName, offerDescription=$offerDescription, trackingName=$subtitle, eventTitle=$title, eventObject=$category, eventDescription=$description, location=$location)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(eventId)
            writeString(offerType.name)
            writeString(offerName)
            // Written inline rather than with writeParcelable, so no class name precedes it; this
            // matches the direct HtmlString.CREATOR call in the creator.
            offerDescription.writeToParcel(out, flags)
            writeString(trackingName)
            writeString(eventTitle)
            writeString(eventObject)
            writeString(eventDescription)

            // writeToParcel returns Unit, never null, so the elvis branch runs only for a null
            // location and writes the 0 flag the creator checks.
            location?.let {
                writeInt(1)
                location.writeToParcel(out, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

}
