/*
 * Builds an AllEventsViewModel from the given HomeEventsUseCase.
 */
package ui.event

import app.events.HomeEventsUseCase
import com.bravabex.ui.event.AllEventsViewModel

class AllEventsViewModelFactory(private val getEvents: HomeEventsUseCase) {

    fun create() = AllEventsViewModel(getEvents)
}
