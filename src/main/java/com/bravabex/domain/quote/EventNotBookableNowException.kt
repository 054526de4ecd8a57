package com.bravabex.domain.quote

/**
 * Exception thrown when the quote belongs to an event that is not bookable currently.
 */
class EventNotBookableNowException : Exception(
    "This event is not bookable now. Please retry later."
)
