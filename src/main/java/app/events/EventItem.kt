/*
 * Common shape of an event shown to the user, with an optional category and location.
 */
package app.events

import com.bravabex.domain.commons.Location

interface EventItem {
    val title: String
    val subtitle: String
    val description: String
    val category: String?
    val location: Location?
}
