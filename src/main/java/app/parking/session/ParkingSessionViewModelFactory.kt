/*
 * Creates a ParkingSessionViewModel for one session id, handing it the seven dependencies the
 * factory was constructed with.
 */
package app.parking.session

import app.data.factory.PickerRulesLoader
import app.gate.GateSpecLookup
import app.session.sync.MasSyncCoordinator
import app.session.sync.SessionProvider
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.session.ParkingSessionViewModel
import ui.format.DurationFormatter

class ParkingSessionViewModelFactory(
    private val useCase: SessionProvider,
    private val requestUpdate: MasSyncCoordinator,
    private val getMasSpecsUseCase: GateSpecLookup,
    private val durationFormatter: DurationFormatter,
    private val getPickerRulesExtendUseCase: PickerRulesLoader,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * The arguments are positional, and analytics is passed before the picker rules loader, the
     * reverse of their declaration order above, so keep this order when editing.
     */
    fun create(sessionId: Long) = ParkingSessionViewModel(
        sessionId,
        useCase,
        requestUpdate,
        getMasSpecsUseCase,
        durationFormatter,
        analytics,
        getPickerRulesExtendUseCase,
        resourceProvider
    )
}
