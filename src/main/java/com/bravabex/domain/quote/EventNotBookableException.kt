package com.bravabex.domain.quote

/**
 * Exception thrown when the quote belongs to an event that is not bookable.
 */
class EventNotBookableException: Exception(
    "This event is not bookable. This must be an edito event."
)
