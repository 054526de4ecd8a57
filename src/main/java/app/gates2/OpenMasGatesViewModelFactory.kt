/*
 * Builds OpenMasGatesViewModel instances from per-screen values plus the gate opener, session
 * starter and analytics this factory was constructed with.
 */
package app.gates2

import com.bravabex.analytics.Analytics
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.ui.gates.mas.OpenMasGatesViewModel
import app.gate.GateOpener
import app.gate.GateSessionStarter

class OpenMasGatesViewModelFactory(
    private val openGatesUseCase: GateOpener,
    private val revealBackupCode: GateSessionStarter,
    private val analytics: Analytics
) {
    fun createViewModel(
        spec: OpenMasGateSpec,
        gateType: GateType,
        isEnforced: Boolean,
        originatingSession: Long?,
        originatingOrder: String?,
        originatingSubscription: String?
    ): OpenMasGatesViewModel {
        // The constructor takes session, order and subscription before isEnforced, unlike this
        // method's parameter order, so the two lists must be kept in step.
        return OpenMasGatesViewModel(
            spec,
            gateType,
            originatingSession,
            originatingOrder,
            originatingSubscription,
            isEnforced,
            openGatesUseCase,
            revealBackupCode,
            analytics
        )
    }
}
