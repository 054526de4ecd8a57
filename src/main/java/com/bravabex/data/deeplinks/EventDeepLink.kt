/*
 * Values that EventDeepLinkExtractor parses from an event link.
 */
package com.bravabex.data.deeplinks

data class EventDeepLink(
    val eventId: Long,
    val userLatitude: Float,
    val userLongitude: Float,
    val searchText: String
)
