/*
 * Bottom-sheet dialog that runs a gate-opening flow inside one child container: a gate-type
 * chooser first, then the gate list for the chosen type, then a success screen. The sheet is the
 * listener for all three child fragments, and each callback replaces the placeholder's content
 * with the next step. The gate spec travels only through the sheet's arguments, so the sheet has
 * to be built with newInstance.
 */
package app.gates

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.live.R
import ui.gates.ChooseGateTypeFragment
import ui.gates.GateOpenSuccessFragment

class GatesBottomSheet : BottomSheetDialogFragment(),
    ChooseGateTypeFragment.Callbacks,
    OpenConnectGatesFragment.GateSelectionListener,
    GateOpenSuccessFragment.Callbacks {

    /**
     * Reads the spec from the arguments on every call; requireArguments throws if the sheet was
     * created without newInstance.
     */
    private fun showGates(type: GateType) {
        val spec = requireArguments().getParcelable<Parcelable>("ARG_SPEC") as OpenConnectGateSpec
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.fragment_placeholder, OpenConnectGatesFragment.newInstance(spec, type))
            .commit()
    }

    /**
     * Does the same replacement as showGates, but the new fragment slides in from the left instead
     * of the right.
     */
    override fun onGateTypeChosen(gateType: GateType) {
        val spec = requireArguments().getParcelable<Parcelable>("ARG_SPEC") as OpenConnectGateSpec
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(R.id.fragment_placeholder, OpenConnectGatesFragment.newInstance(spec, gateType))
            .commit()
    }

    override fun onGateSelected(spec: OpenConnectGateSpec, type: GateType) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(R.id.fragment_placeholder, GateOpenSuccessFragment.newInstance(type, spec.assetId))
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_gates_controller, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
        // Runs only on first creation, because after recreation the child fragment manager
        // restores whichever step was showing, and adding the chooser again would reset the flow.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_placeholder, ChooseGateTypeFragment.newInstance())
                .commit()
        }
    }

    override fun onExitSelected() {
        showGates(GateType.EXIT)
    }

    override fun onEnterSelected() {
        showGates(GateType.ENTRANCE)
    }

    companion object GatesSheetFactory {
        fun newInstance(spec: OpenConnectGateSpec) = GatesBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_SPEC", spec)
            }
        }
    }
}
