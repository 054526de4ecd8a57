/*
 * Exception carrying the UnavailabilityReason that blocked a quote; the reason also appears in its
 * message.
 */
package com.bravabex.domain.quote

class QuoteUnavailableException(
    val unavailabilityReason: UnavailabilityReason
) : Exception("Quote is not available beacause <${unavailabilityReason}>")
