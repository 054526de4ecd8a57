/*
 * Creates one UnclosedSessionViewModel per session id, giving each the same injected session
 * provider, resource provider and Clock.
 */
package yi

import app.session.sync.SessionProvider
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel
import org.threeten.bp.Clock

/**
 * Builds the unclosed session summary view model of one session.
 */
class SummaryViewModelFactory(
    private val observeParkingSession: SessionProvider,
    private val resourceProvider: ResourceProvider,
    private val clock: Clock
) {
    fun create(sessionId: Long) = UnclosedSessionViewModel(sessionId, observeParkingSession, resourceProvider, clock)
}
