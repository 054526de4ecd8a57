/*
 * Creates one UnclosedSessionFormViewModel per session, handing each the same injected
 * SessionCloseRequester.
 */
package yi

import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel
import support2.SessionCloseRequester

/**
 * Builds the form view model that reports an unclosed session.
 */
class FormViewModelFactory(private val sendUnclosedSessionForm: SessionCloseRequester) {
    fun create(session: ParkingSession) = UnclosedSessionFormViewModel(session, sendUnclosedSessionForm)
}
