/*
 * Maps API events to domain event subtypes, choosing the subtype by which of offer and universal
 * link are present. The checks run in order: a link without an offer gives an editorial event, a
 * link with an offer a linked offer, an offer alone a bookable offer, and neither a bookable event
 * without a name. Only the subtypes built without a link are given the event id. Offer
 * descriptions are converted to HTML strings.
 */
@file:JvmName("EventRepositoryKt")

package com.bravabex.data.event

import com.bravabex.data.event.api.WSEvent
import com.bravabex.data.event.api.WSLatLng
import com.bravabex.data.quote.toDomainOfferType
import com.bravabex.domain.commons.Location
import com.bravabex.domain.promo.BookableNoNameEvent
import com.bravabex.domain.promo.BookableOfferEvent
import com.bravabex.domain.promo.EditoEvent
import com.bravabex.domain.promo.LinkedOfferEvent
import app.events.EventItem
import html.toHtmlString

fun WSEvent.toDomain(): EventItem =
    if (offer == null && universalLink != null) {
        EditoEvent(
            url = universalLink,
            eventTitle = title,
            eventObject = highlights,
            eventDescription = description,
            trackingName = trackingName,
            location = location?.toDomain(title),
        )
    } else if (offer != null && universalLink != null) {
        LinkedOfferEvent(
            url = universalLink,
            offerType = offer.type.toDomainOfferType(),
            offerName = offer.name,
            offerDescription = offer.description.toHtmlString(),
            eventTitle = title,
            eventObject = highlights,
            eventDescription = description,
            trackingName = trackingName,
            location = location?.toDomain(title)
        )
    } else if (offer != null) {
        // Reached only when universalLink is null.
        BookableOfferEvent(
            eventId = id,
            offerType = offer.type.toDomainOfferType(),
            offerName = offer.name,
            offerDescription = offer.description.toHtmlString(),
            trackingName = trackingName,
            eventTitle = title,
            eventObject = highlights,
            eventDescription = description,
            location = location?.toDomain(title)
        )
    } else {
        BookableNoNameEvent(
            eventId = id,
            trackingName = trackingName,
            eventTitle = title,
            eventObject = highlights,
            eventDescription = description,
            location = location?.toDomain(title)
        )
    }

/**
 * The location is named after the event title, or left empty when the title is null.
 */
private fun WSLatLng.toDomain(eventName: String?) = Location(
    latitude = latitude,
    longitude = longitude,
    name = eventName.orEmpty()
)
