/*
 * Creates a new HomeSessionsViewModel on each call, passing it the LocalSessionsObserver and
 * MasSyncCoordinator the factory was built with.
 */
package app.parking.session

import app.session.sync.LocalSessionsObserver
import app.session.sync.MasSyncCoordinator
import com.bravabex.ui.session.HomeSessionsViewModel

class HomeSessionsViewModelFactory(
    private val useCase: LocalSessionsObserver,
    private val requestSessionUpdatesUseCase: MasSyncCoordinator
) {
    fun create() = HomeSessionsViewModel(
        useCase,
        requestSessionUpdatesUseCase
    )
}
