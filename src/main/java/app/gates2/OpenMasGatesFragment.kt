/*
 * Shows a gate screen whose view model is built from values read back from the fragment's
 * arguments, and binds it to an inflated data-binding layout. The companion's newInstance writes
 * those arguments, and the private getters read them. onCreateView must run before
 * onActivityCreated, because that step hands the view model to the binding. Subscriptions live
 * only between onResume and onPause. A true success value, after a one-second delay, is reported
 * to the parent fragment, and open events launch a phone intent.
 */
package app.gates2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.live.R
import com.bravabex.ui.gates.mas.OpenMasGatesViewModel
import app.databinding.OpenMasGatesBinding
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import intents.SettingsIntents
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class OpenMasGatesFragment : BaseFragment() {

    private lateinit var binding: OpenMasGatesBinding
    private lateinit var viewModel: OpenMasGatesViewModel
    /**
     * Cleared in onPause and filled again in onResume, so each resume adds exactly one
     * subscription per stream.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be assigned before onActivityCreated, or reading it inside the provider factory throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: OpenMasGatesViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The provider only calls this factory when no OpenMasGatesViewModel is stored for this
        // fragment yet, so a kept model is reused with its original arguments.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.createViewModel(
                    spec,
                    gateType,
                    enforceMode,
                    originatingSession,
                    originatingOrder,
                    originatingSubscription
                ) as T
            }
        }).get(OpenMasGatesViewModel::class.java).also { if (it is LifecycleObserver) lifecycle.addObserver(it) }
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mas_open_gates, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the delayed success callback and the phone intent from firing while the fragment
        // is paused.
        disposables.clear()
    }

    /**
     * switchMapSingle restarts the one-second timer on each true value, so two successes half a
     * second apart give a single callback. The parent must implement Callbacks, or the cast
     * throws.
     */
    override fun onResume() {
        super.onResume()

        // On success, wait one second before handing the gate type back to the parent fragment
        disposables += viewModel.success
            .filter { it }
            .switchMapSingle { Single.timer(1, TimeUnit.SECONDS) }
            .observeOn(SchedulerProvider.ui())
            .subscribe { (parentFragment as Callbacks).onGateTypeSelected(gateType) }

        disposables += viewModel.openEvents.subscribe {
            val phone = getString(R.string.config_support_phone_number)
            startActivity(SettingsIntents.phoneIntent(phone))
        }
    }

    /**
     * Each access reads the arguments again, and a missing or wrongly typed value makes the cast
     * throw.
     */
    private val spec: OpenMasGateSpec
        get() = requireArguments().getParcelable<Parcelable>(ARG_SPEC) as OpenMasGateSpec

    private val enforceMode: Boolean
        get() = requireArguments().getBoolean(ARG_ENFORCE_MODE, false)


    private val gateType: GateType
        get() = requireArguments().getSerializable(ARG_GATE_TYPE) as GateType

    private val originatingOrder: String?
        get() = requireArguments().run{ if (containsKey(ARG_ORIGINATING_ORDER)) getString(ARG_ORIGINATING_ORDER) else null }

    /**
     * containsKey keeps an absent session as null rather than the 0 that getLong would return.
     */
    private val originatingSession: Long?
        get() = requireArguments().run { if (containsKey(ARG_ORIGINATING_SESSION)) getLong(ARG_ORIGINATING_SESSION) else null }

    private val originatingSubscription: String?
        get() = requireArguments().run { if (containsKey(ARG_ORIGINATING_SUBSCRIPTION)) getString(
            ARG_ORIGINATING_SUBSCRIPTION) else null }

    /**
     * Implemented by the parent fragment, which receives the gate type this fragment was created
     * with.
     */
    interface Callbacks {
        fun onGateTypeSelected(gateType: GateType)
    }

    companion object Factory {
        private const val ARG_SPEC = "ARG_SPEC"
        private const val ARG_GATE_TYPE = "ARG_GATE_TYPE"
        private const val ARG_ORIGINATING_ORDER = "ARG_ORIGINATING_ORDER"
        private const val ARG_ORIGINATING_SESSION = "ARG_ORIGINATING_SESSION"
        private const val ARG_ENFORCE_MODE = "ARG_ENFORCE_MODE"
        private const val ARG_ORIGINATING_SUBSCRIPTION = "ARG_ORIGINATING_SUBSCRIPTION"

        /**
         * Null originating values are not written, so the matching getters read them back as null.
         */
        fun newInstance(
            masSpecs: OpenMasGateSpec,
            gateType: GateType,
            originatingOrder: String?,
            originatingSession: Long?,
            originatingSubscription: String?,
            enforceMode: Boolean
        ): OpenMasGatesFragment {
            return OpenMasGatesFragment().apply {
                val args = Bundle()
                args.putParcelable(ARG_SPEC, masSpecs)
                args.putSerializable(ARG_GATE_TYPE, gateType)
                args.putBoolean(ARG_ENFORCE_MODE, enforceMode)
                originatingOrder?.let { args.putString(ARG_ORIGINATING_ORDER, it) }
                originatingSession?.let { args.putLong(ARG_ORIGINATING_SESSION, it) }
                originatingSubscription?.let { args.putString(ARG_ORIGINATING_SUBSCRIPTION, it) }
                arguments = args
            }
        }
    }
}
