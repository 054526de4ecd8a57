/*
 * Holds the gate-opening use case and builds a gate view model from it, with the spec and gate
 * type supplied per call because they come from fragment arguments.
 */
package app.gates

import com.bravabex.app.gates.usecase.OpenGatesUseCase
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.ui.gates.connect.OpenConnectGatesViewModel

class OpenConnectGatesViewModelFactory(
    private val openConnectGateUseCase: OpenGatesUseCase
) {

    fun createViewModel(
        spec: OpenConnectGateSpec,
        gateType: GateType
    ): OpenConnectGatesViewModel =
        OpenConnectGatesViewModel(spec, gateType, openConnectGateUseCase)
}
