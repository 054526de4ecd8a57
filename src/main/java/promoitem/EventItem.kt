package promoitem

import app.events.EventItem as Event

/**
 * The promo events shown on the parking home; selecting one goes back to the view model.
 */
class EventItem(val events: List<Event>, val onSelect: (Event) -> Unit)
