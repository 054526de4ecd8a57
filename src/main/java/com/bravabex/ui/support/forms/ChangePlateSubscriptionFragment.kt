/*
 * Hosts the plate-change form for a subscription: it inflates the layout, builds
 * ChangePlateFormViewModel from the navigation arguments through the injected factory, binds it
 * and records a screen view. It registers itself as the view model's listener in onResume and
 * clears it in onPause, so results are delivered only while the fragment is resumed. A successful
 * request is tracked and navigates to the success destination, and a failure shows an error
 * dialog.
 */
package com.bravabex.ui.support.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ChangePlateFormBinding
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.binding.input.showErrorDialog
import base.BaseFragment
import app.subscription.ChangePlateFormViewModelFactory
import app.subscription.ChangePlateSubscriptionFragmentArgs

class ChangePlateSubscriptionFragment : BaseFragment(), ChangePlateFormViewModel.ResultListener {

    companion object

    private val navArgs: ChangePlateSubscriptionFragmentArgs by navArgs()

    /**
     * Both must be assigned before onViewCreated runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    lateinit var viewModelFactory: ChangePlateFormViewModelFactory

    private lateinit var binding: ChangePlateFormBinding
    private lateinit var viewModel: ChangePlateFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the cached binding unless its root is still attached to a previous parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_plate, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider keeps one instance per fragment, so this factory runs only when none
        // exists yet. modelClass is ignored and the result is cast unchecked.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(
                    navArgs.orderId, navArgs.subscriptionId,
                    navArgs.isOnStreet,
                    navArgs.actualVehicle
                ) as T
            }
        }).get(ChangePlateFormViewModel::class.java)
        // The fragment's own lifecycle is observed here, not its view's lifecycle.
        lifecycle.addObserver(viewModel)

        binding.setViewModel(viewModel)

        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("changePlateSubscription"))
    }

    override fun onSuccess() {
        analytics.track(Analytics.SegmentEvents.TICKET_CREATED, EventProperties.typeProperties("changePlateSubscription"))
        findNavController().navigate(SuccessDirectionsD.successAction())
    }

    override fun onError(t: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(t)
    }

    override fun onPause() {
        super.onPause()
        // A result arriving while the fragment is paused finds listener null and is dropped
        // instead of touching a paused fragment.
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }
}
