/*
 * Classifies an order by its type, by whether its asset is on-street, and by where its start and
 * end fall against the clock's current instant. An order that is neither a booking nor on-demand
 * gets a subscription topic.
 */
package support

import app.factory.hasOnStreetAsset
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import org.threeten.bp.Clock

/** The support topic of an order: its kind, on-street or not, and whether it is past, ongoing or upcoming. */
object SupportTopics {
    /**
     * The clock is a parameter, so a caller can fix the current instant, for example in tests.
     */
    fun topicFor(order: ProductOrder, clock: Clock): SupportTopicType {
        val now = clock.instant()
        // An order ending exactly now counts as past, because the end must be strictly after now
        // for the order not to be past.
        val past = !order.end.toInstant().isAfter(now)
        // Upcoming means the start is strictly after now, and an order that is neither past nor
        // upcoming is ongoing. Past is tested first, so it wins even when the start also lies
        // after now.
        val upcoming = order.start.toInstant().isAfter(now)
        val onStreet = order.hasOnStreetAsset()
        return when {
            order is BookingOrder -> if (past) SupportTopicType.BOOKING_PAST else if (upcoming) SupportTopicType.BOOKING_UPCOMMING else SupportTopicType.BOOKING_ONGOING
            order is OnDemandOrder -> when {
                // On-demand orders have no upcoming topic: one that has not started yet is
                // reported as ongoing.
                onStreet -> if (past) SupportTopicType.ONDEMAND_ONSTREET_PAST else SupportTopicType.ONDEMAND_ONSTREET_ONGOING
                else -> if (past) SupportTopicType.ONDEMAND_OFFSTREET_PAST else SupportTopicType.ONDEMAND_OFFSTREET_ONGOING
            }
            onStreet -> if (past) SupportTopicType.SUBSCRITPION_ONSTREET_PAST else if (upcoming) SupportTopicType.SUBSCRITPION_ONSTREET_UPCOMMING else SupportTopicType.SUBSCRITPION_ONSTREET_ONGOING
            else -> if (past) SupportTopicType.SUBSCRITPION_OFFSTREET_PAST else if (upcoming) SupportTopicType.SUBSCRITPION_OFFSTREET_UPCOMMING else SupportTopicType.SUBSCRITPION_OFFSTREET_ONGOING
        }
    }
}
