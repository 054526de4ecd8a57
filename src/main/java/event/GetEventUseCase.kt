package event

import app.events.EventItem
import com.bravabex.data.event.EventRepository
import gk.r_2

class GetEventUseCase(
    private val eventRepository: EventRepository
) {
    /**
     * Passes straight through. The wrapped item is nullable, so callers must handle null.
     */
    fun getEvent(eventId: Long): r_2<EventItem?> = eventRepository.getEventById(eventId)
}
