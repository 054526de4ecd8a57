/*
 * Fragment that shows the gates for one spec and gate type, and reads both back from its arguments
 * on every access. Its view model comes from an injected factory and is set on the data-binding
 * layout. The fragment then watches the view model's opened flag. When the flag turns true, it
 * reports the spec and type to its host.
 */
package app.gates

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.live.R
import app.databinding.ConnectGatesBinding
import base.BaseFragment
import com.bravabex.ui.gates.connect.OpenConnectGatesViewModel
import javax.inject.Inject

class OpenConnectGatesFragment : BaseFragment() {

    private lateinit var binding: ConnectGatesBinding

    @Inject
    lateinit var viewModelFactory: OpenConnectGatesViewModelFactory

    private lateinit var viewModel: OpenConnectGatesViewModel

    private val spec: OpenConnectGateSpec
        get() = requireArguments().getParcelable<Parcelable>("ARG_SPEC") as OpenConnectGateSpec

    private val gateType: GateType
        get() = requireArguments().getSerializable("ARG_TYPE") as GateType

    /**
     * Runs after onCreateView, so binding is already inflated when the view model is set on it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created by the injected factory through the provider's store.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(spec, gateType) as T
        }).get(OpenConnectGatesViewModel::class.java).apply {
            // A view model that also observes lifecycles is registered on this fragment's
            // lifecycle.
            if (this is LifecycleObserver) lifecycle.addObserver(this)
        }
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_open_gates, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Drops observers added on earlier resumes, so repeated resumes do not stack observers
        // that would each call the listener.
        viewModel.opened.removeObservers(this)
        viewModel.opened.observe(this) {
            if (it) {
                findHostListener()?.onGateSelected(spec, gateType)
            }
        }
    }

    private fun findHostListener(): GateSelectionListener? {
        // A parent fragment takes precedence over the activity. If that host is not a listener,
        // the activity is not checked, null is returned and the selection is dropped.
        val host = parentFragment ?: activity
        return when (host) {
            is GateSelectionListener -> host
            else -> null
        }
    }

    companion object GatesFragmentFactory {
        fun newInstance(
            spec: OpenConnectGateSpec, gateType: GateType
        ) = OpenConnectGatesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARG_SPEC", spec)
                putSerializable("ARG_TYPE", gateType)
            }
        }
    }

    interface GateSelectionListener {
        fun onGateSelected(spec: OpenConnectGateSpec, gateType: GateType)
    }
}
