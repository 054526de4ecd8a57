/*
 * Runs the gate-opening flow inside a bottom sheet by swapping one child fragment at a time into
 * R.id.fragment_placeholder. The flow starts with MasBluetoothChecksFragment. When those checks
 * pass, it goes straight to OpenMasGatesFragment if a gate type was passed in, and to
 * ChooseGateTypeFragment if not. The child callbacks then swap in the controller or
 * GateOpenSuccessFragment. All state is read from the arguments Bundle written by newInstance, and
 * no transaction is added to a back stack, so each step fully replaces the last.
 */
package app.gates2

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.live.R
import ui.gates.ChooseGateTypeFragment
import ui.gates.GateOpenSuccessFragment

class MasGatesBottomSheet : BottomSheetDialogFragment(),
    ChooseGateTypeFragment.Callbacks,
    OpenMasGatesFragment.Callbacks,
    MasBluetoothChecksFragment.Callbacks,
    GateOpenSuccessFragment.Callbacks {

    /**
     * Forced non-null because newInstance always stores the spec; an arguments Bundle without it
     * fails with a NullPointerException on first use.
     */
    private val spec: OpenMasGateSpec by lazy { requireArguments().getParcelable<OpenMasGateSpec>(ARG_SPEC)!! }
    private val originatingOrder: String? get() = if (requireArguments().containsKey(ARG_ORIGINATING_ORDER)) requireArguments().getString(ARG_ORIGINATING_ORDER) else null
    /**
     * The containsKey check matters because getLong returns 0 for an absent key; newInstance
     * writes this key only for a non-null session, so a missing session reads as null, not 0.
     */
    private val originatingSession: Long? get() = if (requireArguments().containsKey(ARG_ORIGINATING_SESSION)) requireArguments().getLong(ARG_ORIGINATING_SESSION) else null
    private val originatingSubscription: String? get() = if (requireArguments().containsKey(ARG_ORIGINATING_SUBSCRIPTION)) requireArguments().getString(ARG_ORIGINATING_SUBSCRIPTION) else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_gates_controller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores whichever step was showing, so the
        // flow restarts at the Bluetooth checks only on first creation.
        if (savedInstanceState == null) {
            showGateList()
        }
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }

    override fun onGateTypeChosen(gateType: GateType) {
        showGatesController(gateType, animate = true)
    }

    override fun onBluetoothChecksPassed() {
        // The key exists only if newInstance got a gate type; then the chooser is skipped and the
        // controller opens with the default slide and enforceMode false.
        if (requireArguments().containsKey(ARG_GATE_TYPE)) {
            showGatesController(requireArguments().getSerializable(ARG_GATE_TYPE) as GateType)
        } else {
            showGateListAnimated()
        }
    }

    override fun onEnterSelected() {
        // An inactive spec blocks entry: a dialog explains why, its OK button only cancels it, and
        // the current child screen stays.
        if (spec.isActive)
            showGatesController(GateType.ENTRANCE)
        else
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.mas_entrance_instant_not_acceptable)
                .setNeutralButton(R.string.dialog_ok) { d, _ -> d.cancel() }
                .create()
                .show()
    }

    override fun onExitSelected() {
        showGatesController(GateType.EXIT)
    }

    override fun onGateTypeSelected(gateType: GateType) {
        showGateDetails(gateType)
    }

    private fun showGateListAnimated() =
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fragment_placeholder, ChooseGateTypeFragment.newInstance())
            .commit()

    /**
     * Shows MasBluetoothChecksFragment without animation as the first step; the chooser is shown
     * later by showGateListAnimated.
     */
    private fun showGateList() =
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, MasBluetoothChecksFragment.newInstance())
            .commit()

    /**
     * animate is true only when the user picked a type from the chooser, so the reverse slide and
     * enforceMode mark that path apart from direct navigation.
     */
    private fun showGatesController(gateType: GateType, animate: Boolean = false) =
        childFragmentManager.beginTransaction().apply {
            if (animate) {
                setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            } else setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        }.replace(
                R.id.fragment_placeholder,
                OpenMasGatesFragment.newInstance(
                    masSpecs = spec,
                    gateType = gateType,
                    originatingOrder = originatingOrder,
                    originatingSession = originatingSession,
                    originatingSubscription = originatingSubscription,
                    enforceMode = animate
                )
            )
            .commit()

    /**
     * The success screen receives only the gate type and the spec's asset id, not the originating
     * ids.
     */
    private fun showGateDetails(gateType: GateType) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .replace(
                R.id.fragment_placeholder,
                GateOpenSuccessFragment.newInstance(
                    gateType = gateType,
                    assetId = spec.assetId
                )
            )
            .commit()
    }

    companion object {
        private const val ARG_SPEC = "ARG_SPEC"
        private const val ARG_ORIGINATING_ORDER = "ARG_ORIGINATING_ORDER"
        private const val ARG_ORIGINATING_SESSION = "ARG_ORIGINATING_SESSION"
        private const val ARG_GATE_TYPE = "ARG_GATE_TYPE"
        private const val ARG_ORIGINATING_SUBSCRIPTION = "ARG_ORIGINATING_SUBSCRIPTION"

        fun newInstance(
            masSpec: OpenMasGateSpec,
            gateType: GateType? = null,
            originatingOrderId: String? = null,
            originatingSessionId: Long? = null,
            originatingSubscriptionId: String? = null
        ): MasGatesBottomSheet {
            val f = MasGatesBottomSheet()
            f.arguments = Bundle().apply {
                // At least one of order, session or subscription id is required; with all three
                // null, IllegalStateException is thrown before any argument is stored.
                if (originatingOrderId == null && originatingSessionId == null && originatingSubscriptionId == null)
                    throw IllegalStateException("Either order or session should be provided at that step")
                putParcelable(ARG_SPEC, masSpec)
                gateType?.let { putSerializable(ARG_GATE_TYPE, it) }
                // Null ids are still written, so their getters simply return null; a Long cannot
                // be stored as null, hence the conditional putLong below.
                putString(ARG_ORIGINATING_ORDER, originatingOrderId)
                putString(ARG_ORIGINATING_SUBSCRIPTION, originatingSubscriptionId)
                if (originatingSessionId != null)
                    putLong(ARG_ORIGINATING_SESSION, originatingSessionId)
            }
            // Not cancelable by the user.
            f.isCancelable = false

            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }
}
