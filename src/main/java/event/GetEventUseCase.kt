package event

import app.events.EventItem
import com.bravabex.data.event.EventRepository
import io.reactivex.rxjava3.core.Single

class GetEventUseCase(
    private val eventRepository: EventRepository
) {
    /**
     * Passes straight through; an RxJava 3 Single never emits null.
     */
    fun getEvent(eventId: Long): Single<EventItem> = eventRepository.getEventById(eventId)
}
