/*
 * Builds an EventDeepLink from a Uri, taking the id from the last path segment and the coordinates
 * and search text from query parameters.
 */
package com.bravabex.data.deeplinks

import android.net.Uri

class EventDeepLinkExtractor {
    /*
        Link EG: .../events/1 (event id is the last path segment)
    */
    fun extract(uri: Uri): EventDeepLink {
        // A missing segment becomes an empty string, and toLong below throws NumberFormatException
        // for it or for any non-numeric segment.
        val eventId = uri.lastPathSegment ?: ""
        val lat = uri.getQueryParameter("latitude")
        val lng = uri.getQueryParameter("longitude")
        val searchText = uri.getQueryParameter("searchText")
        // An absent latitude or longitude falls back to 0F and an absent searchText to "-", e.g.
        // .../events/1?latitude=4.5 gives (1, 4.5F, 0F, "-").
        return EventDeepLink(
            eventId = eventId.toLong(),
            userLatitude = lat?.toFloat() ?: 0F,
            userLongitude = lng?.toFloat() ?: 0F,
            searchText = searchText ?: "-"
        )
    }
}
