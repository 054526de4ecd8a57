/*
 * Shows the outcome of a hands-free configuration edit and reacts to the view model's callbacks.
 * onViewCreated gets or creates the view model from the navigation argument's request, then
 * renders its LiveData state with Compose: Completed, ErrorState, or Loading and null. While the
 * fragment is resumed it is the view model's Listener. Success logs an analytics event, shows a
 * toast and pops the back stack. Approving a card swap opens a swap-card screen and saves the
 * configuration once that screen returns a result.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.handsfree.ui.HandsFreeEditConfigurationDialogFragmentArgs
import app.handsfree.ui.HandsFreeEditConfigViewModelFactory
import app.ui.compose.EmptyState
import app.ui.compose.Loading
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import com.bravabex.live.R
import com.bravabex.ui.handsfree.HandsFreeEditConfigViewModel.ViewState
import compose.theme.ChartSpacing
import javax.inject.Inject
import toast.Toaster
import ui.commons.ComposeDialogFragmentBase

class HandsFreeEditConfigurationDialogFragment : ComposeDialogFragmentBase(),
    HandsFreeEditConfigViewModel.Listener {

    @Inject
    lateinit var viewModelFactory: HandsFreeEditConfigViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: HandsFreeEditConfigViewModel

    /**
     * The same request object feeds the view model factory, the analytics properties chosen in
     * onSuccess and the swap-card navigation.
     */
    private val args: HandsFreeEditConfigurationDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This flag becomes true only when the provider actually calls create. When a stored view
        // model is reused, for example after a configuration change, it stays false, so the
        // observer is not added a second time.
        var created = false
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                // The injected factory builds the model from the navigation request. The cast is
                // unchecked because the provider always asks for HandsFreeEditConfigViewModel.
                return viewModelFactory.create(args.request) as T
            }
        }

        val model = ViewModelProvider(this, factory).get(HandsFreeEditConfigViewModel::class.java)

        // The model is added as a lifecycle observer only when it was just created and implements
        // LifecycleObserver, so it can react to this fragment's lifecycle without a hard dependency.
        if (created && model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model

        setComposeContent {
            // observeAsState yields null until the LiveData first emits, which is why the null
            // branch below also shows the loading view.
            val state = viewModel.getState().observeAsState().value

            when (state) {
                ViewState.Completed -> Success()
                is ViewState.ErrorState -> Failure(state)
                ViewState.Loading -> InProgress()
                null -> InProgress()
            }
        }
    }

    @Composable
    private fun Failure(state: ViewState.ErrorState) {
        EmptyState(
            emptyState = state.errorState,
            modifier = Modifier.fillMaxSize().padding(ChartSpacing.spacing16)
        )
    }

    @Composable
    private fun InProgress() {
        Loading(
            text = stringResource(R.string.hands_free_updating),
            modifier = Modifier.fillMaxSize().padding(ChartSpacing.spacing16)
        )
    }

    @Composable
    private fun Success() {
        Column(
            modifier = Modifier.fillMaxSize().padding(ChartSpacing.spacing16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_state_checked),
                contentDescription = stringResource(R.string.handsfree_config_update_success)
            )
        }
    }

    override fun onSuccess() {
        // The analytics properties depend on the request kind: an address edit sends
        // billing-address properties, and a vehicles edit sends vehicle-item properties.
        val properties =
            when (args.request) {
                is EditHandsFreeConfigRequest.EditAddress ->
                    EventProperties.billingAddressProperties()
                is EditHandsFreeConfigRequest.EditVehicles ->
                    EventProperties.vehiclesItemProperties()
            }

        analytics.track(
            SegmentEvents.ON_DEMAND_CONFIGURATION_UPDATED,
            properties
        )
        Toaster.makeToast(requireContext(), R.string.handsfree_config_update_success).show()
        // The dialog closes only after the event is tracked and the toast is shown, since both use
        // this fragment's context.
        findNavController().popBackStack()
    }

    override fun onCancel() {
        findNavController().popBackStack()
    }

    override fun onSwapCardApproved() {
        val initialConfig = args.request.initialConfig
        // The listener is registered before navigating, so it is in place when the swap-card
        // screen sets its result. Both the key and the bundle are ignored, so any result under
        // this key triggers saveConfig.
        setFragmentResultListener("HandsFreeSwapCardDialogFragment_requestCode") {
                _, _ ->
            viewModel.saveConfig()
        }
        findNavController().navigate(SwapCardDirections.gotoSwapCard(initialConfig))
    }

    override fun onPause() {
        super.onPause()
        // The listener is cleared while paused so the view model does not call back into a
        // fragment that is not resumed. onResume sets it again.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }
}
