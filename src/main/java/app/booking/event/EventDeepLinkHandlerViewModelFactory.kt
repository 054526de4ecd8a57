/*
 * Keeps the login-check and event-lookup use cases and passes them, with a possibly null deep
 * link, into a new EventDeepLinkHandlerViewModel on each call.
 */
package app.booking.event

import account.factory.IsUserLoggedInUseCase
import event.GetEventUseCase
import com.bravabex.data.deeplinks.EventDeepLink
import com.bravabex.ui.booking.event.EventDeepLinkHandlerViewModel

class EventDeepLinkHandlerViewModelFactory(
        private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
        private val getEventUseCase: GetEventUseCase) {

    fun createViewModel(eventDeepLink: EventDeepLink?) =
            EventDeepLinkHandlerViewModel(
                    isUserLoggedInUseCase,
                    getEventUseCase,
                    eventDeepLink)
}
