/*
 * Creates a new ListActiveSessionsViewModel on each call from the factory's three injected
 * dependencies: the LocalSessionsObserver, the MasSyncCoordinator and the DurationFormatter.
 */
package app.parking.session

import app.session.sync.LocalSessionsObserver
import app.session.sync.MasSyncCoordinator
import com.bravabex.ui.session.ListActiveSessionsViewModel
import ui.format.DurationFormatter

class ListActiveSessionsViewModelFactory(
    private val observeCurrentActiveSessionsUseCase: LocalSessionsObserver,
    private val requestSessionUpdate: MasSyncCoordinator,
    private val durationFormatter: DurationFormatter
) {
    fun create() = ListActiveSessionsViewModel(
        observeCurrentActiveSessionsUseCase,
        requestSessionUpdate,
        durationFormatter
    )
}
