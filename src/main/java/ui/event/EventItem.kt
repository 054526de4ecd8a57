/*
 * Row model that exposes an event's fields for display, picks a rendering style and forwards
 * selection to a callback.
 */
package ui.event

import com.bravabex.domain.promo.BookableOfferEvent as PromoEvent
import com.bravabex.ui.event.EventRenderingType
import event.FeatureFlags

class EventItem(
    val event: app.events.EventItem,
    private val onSelect: (app.events.EventItem) -> Unit
) {

    val name = event.title
    val date = event.category
    val category = event.description
    /**
     * Null when the event is not a BookableOfferEvent.
     */
    private val promoEvent = event as? PromoEvent
    /**
     * OLYMPICS only when the subtitle is exactly "PASS JO" and the Olympics flag is on.
     */
    val renderingType =
        if ((event.subtitle == "PASS JO")
            && FeatureFlags.isOlympicsEnabled()
        ) EventRenderingType.OLYMPICS
        else EventRenderingType.GENERIC

    fun select() =
        onSelect(event)
}
