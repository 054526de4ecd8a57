/*
 * Holds one quote offered for a product (prices, offers, validity window, availability, rules and
 * pricing details) and copies itself field by field through an Android Parcel. writeToParcel and
 * QuoteProposalCreator.createFromParcel must handle the same fields in the same order, because a
 * Parcel stores no field names and each read takes the next value. Nullable nested objects are
 * preceded by an int flag, 0 for absent and 1 for present. Enums travel as their name and dates as
 * Serializable values, so a new field must be added at the matching position in both methods.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.price.Price
import com.bravabex.domain.promo.SimpleOffer
import com.bravabex.domain.right.RequestedVehicleRight
import org.threeten.bp.ZonedDateTime

data class QuoteProposal(
    val id: String,
    val name: String?,
    val type: ProductType,
    val description: HtmlString?,
    val price: Price,
    val regularPrice: Price?,
    val offers: List<SimpleOffer>,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val available: Boolean,

    /**
     * In case the product is not [available], this information
     * gives an indication of the reason why the reservation can't be made.
     */
    val unavailabilityReason: UnavailabilityReason?,

    /**
     * The requested rules for reservation or subscription, when applicable.
     */
    val reservationRules: ReservationRules?,

    val tarification: TarificationDetails,

    val subscription: SubscriptionQuoteDetails?,

    val vehicleRight: RequestedVehicleRight?,

    /**
     * The pricing details for this quote proposal.
     */
    val pricing: PricingSummary,

    /**
     * The URL of the terms of service for this quote.
     */
    val tosUrl: String?,

    /** The vehicle quantity a subscription quantity-change quote was asked for. */
    val quantity: Int = 0
) : Parcelable {


    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order, and the creator below reads them back in exactly
     * this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type.name)
        // HtmlString is written through its own writeToParcel, which leaves no null marker, so the
        // 0/1 flag tells the reader whether a payload follows.
        if (description == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        // writeParcelable records the class name, and writes a null regularPrice as a null marker,
        // so no separate flag is needed here.
        out.writeParcelable(price, flags)
        out.writeParcelable(regularPrice, flags)
        // The count comes first so the reader knows how many offers to read; with two offers the
        // stream holds 2 followed by two offer payloads.
        out.writeInt(offers.size)
        offers.forEach { it.writeToParcel(out, flags) }
        out.writeSerializable(start)
        out.writeSerializable(end)
        out.writeInt(if (available) 1 else 0)
        if (unavailabilityReason == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Only the enum's name is written, and the reader maps it back with valueOf, which
            // throws if no constant has that name.
            out.writeString(unavailabilityReason.name)
        }
        if (reservationRules == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reservationRules.writeToParcel(out, flags)
        }
        // tarification and pricing are never null, so they are written without a flag and read
        // unconditionally.
        tarification.writeToParcel(out, flags)
        if (subscription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subscription.writeToParcel(out, flags)
        }

        if (vehicleRight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            vehicleRight.writeToParcel(out, flags)
        }

        pricing.writeToParcel(out, flags)
        out.writeString(tosUrl)
        // Written even when it keeps its default of 0, so the stream layout does not depend on its
        // value.
        out.writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuoteProposal> = QuoteProposalCreator()
    }

    class QuoteProposalCreator : Parcelable.Creator<QuoteProposal> {
        override fun createFromParcel(parcel: Parcel): QuoteProposal {
            val id = parcel.readString()
            val name = parcel.readString()
            val type = ProductType.valueOf(parcel.readString())
            val description = if (parcel.readInt() == 0) null else HtmlString.CREATOR.createFromParcel(parcel)
            // The class loader of QuoteProposal is passed so readParcelable can resolve the Price
            // class from the name stored in the stream.
            val price = parcel.readParcelable<Price>(QuoteProposal::class.java.classLoader)
            val regularPrice = parcel.readParcelable<Price>(QuoteProposal::class.java.classLoader)
            val offersSize = parcel.readInt()
            val offers = ArrayList<SimpleOffer>(offersSize)
            for (i in 0 until offersSize) {
                offers.add(SimpleOffer.CREATOR.createFromParcel(parcel))
            }
            // If the reads drift out of step with writeToParcel, these casts fail with
            // ClassCastException.
            val start: ZonedDateTime = parcel.readSerializable() as ZonedDateTime
            val end: ZonedDateTime = parcel.readSerializable() as ZonedDateTime
            // Any non-zero value reads as true, matching the 1/0 written for available.
            val available = parcel.readInt() != 0
            val unavailabilityReason =
                if (parcel.readInt() == 0) null else UnavailabilityReason.valueOf(parcel.readString())
            val reservationRules =
                if (parcel.readInt() == 0) null else ReservationRules.CREATOR.createFromParcel(parcel)
            val tarification = TarificationDetails.CREATOR.createFromParcel(parcel)
            val subscription =
                if (parcel.readInt() == 0) null else SubscriptionQuoteDetails.CREATOR.createFromParcel(parcel)
            val vehicleRight =
                if (parcel.readInt() == 0) null else RequestedVehicleRight.CREATOR.createFromParcel(parcel)
            val pricing = PricingSummary.CREATOR.createFromParcel(parcel)
            val tosUrl = parcel.readString()
            val quantity = parcel.readInt()

            return QuoteProposal(
                id,
                name,
                type,
                description,
                price,
                regularPrice,
                offers,
                start,
                end,
                available,
                unavailabilityReason,
                reservationRules,
                tarification,
                subscription,
                vehicleRight,
                pricing,
                tosUrl,
                quantity
            )
        }

        override fun newArray(size: Int): Array<QuoteProposal?> {
            return arrayOfNulls(size)
        }
    }
}
