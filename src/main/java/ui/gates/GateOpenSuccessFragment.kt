/*
 * Shows the fragment_mas_success layout and passes the user's continue action back to the parent
 * fragment. newInstance stores the gate type and asset id in the arguments. onCreateView inflates
 * the binding, and onActivityCreated then builds the MasSuccessViewModel from the arguments and
 * binds it, which needs binding to be set already. The fragment acts as the view model's listener
 * only between onResume and onPause.
 */
package ui.gates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.databinding.MasSuccessBinding
import app.gates2.MasSuccessViewModelFactory
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.live.R
import com.bravabex.ui.gates.mas.MasSuccessViewModel

class GateOpenSuccessFragment : BaseFragment(), MasSuccessViewModel.SuccessListener {

    companion object {
        fun newInstance(gateType: GateType, assetId: Long) =
            GateOpenSuccessFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARG_ASSET_ID", assetId)
                    putSerializable("ARG_GATE_TYPE", gateType)
                }
            }
    }

    /**
     * Must be assigned from outside before onActivityCreated, or the first view model creation
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MasSuccessViewModelFactory

    private lateinit var viewModel: MasSuccessViewModel

    private lateinit var binding: MasSuccessBinding

    /**
     * Read from the arguments on every access instead of being cached; it throws if the fragment
     * was not built through newInstance.
     */
    private val gateType: GateType
        get() = requireArguments().getSerializable("ARG_GATE_TYPE") as GateType

    private val assetId: Long
        get() = requireArguments().getLong("ARG_ASSET_ID")

    private val callbacks: Callbacks
        get() = parentFragment as Callbacks

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider keeps one view model per fragment, so this factory runs only when none
        // is stored yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel(gateType, assetId) as T
                }
            }).get(MasSuccessViewModel::class.java)

        // Let a lifecycle-aware view model follow this fragment's lifecycle
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }

        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mas_success, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared while paused, onContinue reaches the parent only while the
        // fragment is resumed.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onContinue() {
        callbacks.onGateTypeChosen(gateType)
    }

    interface Callbacks {
        fun onGateTypeChosen(gateType: GateType)
    }

}
