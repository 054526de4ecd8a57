/*
 * Each get call builds a new HomeEventsViewModel that shares the one injected use case.
 */
package com.bravabex.ui.event

import app.events.NearbyEventsUseCase

/** Gives the home screen a new events view model. */
class HomeEventsProvider(private val nearbyEvents: NearbyEventsUseCase) {
    fun get() = HomeEventsViewModel(nearbyEvents)
}
