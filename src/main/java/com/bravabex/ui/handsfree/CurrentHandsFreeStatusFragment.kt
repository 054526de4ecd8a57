/*
 * Shows the hands-free on-demand status screen. It gets its view model from the injected factory
 * and registers it as a lifecycle observer, which starts loading. It then renders the view model's
 * LiveData state in Compose as loading, empty, content or error. The view model calls back through
 * the Listener methods, which this fragment implements by navigating to the create, edit or
 * card-swap destinations or by opening the terms activity. The listener is set only in onResume,
 * so any callback the view model makes before the first resume is dropped by its null-safe calls.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.analytics.Analytics
import com.bravabex.domain.handsfree.neo.EditHandsFreeConfigRequest
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.tos.TosActivity
import com.bravabex.ui.view.NeoDialogBuilder
import ui.commons.ComposeFragmentBase
import app.compose.FullScreenEmptyState
import app.compose.FullScreenLoading
import app.handsfree.ui.CurrentHandsFreeStatusViewModelFactory
import app.handsfree.OnDemandExistingConfig
import app.handsfree.OnDemandNoConfig
import javax.inject.Inject

class CurrentHandsFreeStatusFragment : ComposeFragmentBase(), MenuProvider,
    CurrentHandsFreeStatusViewModel.Listener {

    private lateinit var viewModel: CurrentHandsFreeStatusViewModel

    @Inject
    lateinit var factory: CurrentHandsFreeStatusViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This factory ignores modelClass and returns factory.create() with an unchecked cast.
        // ViewModelProvider reuses a stored instance, so create runs only when this fragment has
        // none yet.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create() as T
            }
        })[CurrentHandsFreeStatusViewModel::class.java]

        // As an observer, the view model receives ON_CREATE, even though the fragment is already
        // past it. That runs its onStart, which subscribes to the configurations.
        if (vm is LifecycleObserver) {
            lifecycle.addObserver(vm)
        }

        this.viewModel = vm

        // Tying the provider to viewLifecycleOwner removes the menu when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        setComposeContent {
            // LoadingState is shown until the LiveData delivers its first value.
            val state by viewModel.state.observeAsState(HandsFreeState.LoadingState)

            when (val s = state) {
                is HandsFreeState.EmptyState -> {
                    // The screen event is sent during composition, so it is sent again whenever
                    // this branch recomposes.
                    analytics.screen(Analytics.ScreenName.ON_DEMAND_DISABLED_HOME)
                    OnDemandNoConfig { onCreateConfig() }
                }

                is HandsFreeState.ContentState -> {
                    analytics.screen(Analytics.ScreenName.ON_DEMAND_UPDATE_FORM)
                    OnDemandExistingConfig(s.content)
                }

                is HandsFreeState.ErrorState -> FullScreenEmptyState(s.dialog)
                HandsFreeState.LoadingState -> FullScreenLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is reassigned on every resume and is not cleared here, so the view model
        // keeps this fragment as listener after it pauses.
        viewModel.listener = this
    }

    //region Listener ViewModel
    override fun showTos() {
        // Opens the terms activity with the on-demand legal files.
        startActivity(TosActivity.createIntentWithFiles(requireContext(), LegalFiles.ON_DEMAND_TOS))
    }

    /**
     * Reached from the empty state's action, not through the Listener.
     */
    private fun onCreateConfig() {
        findNavController().navigate(
            HandsFreeDirections.gotoCreate()
        )
    }

    /**
     * Both address and vehicle edits wrap the configuration and the new value in an
     * EditHandsFreeConfigRequest subtype, so one gotoEditConfig destination serves both.
     */
    override fun updateAddress(
        config: OnDemandConfiguration,
        newAddress: UserPostalAddress
    ) {
        findNavController().navigate(
            HandsFreeDirections.gotoEditConfig(
                EditHandsFreeConfigRequest.EditAddress(
                    config, newAddress
                )
            )
        )
    }

    override fun updateVehicles(
        config: OnDemandConfiguration,
        newPlates: List<String>
    ) {
        findNavController().navigate(
            HandsFreeDirections.gotoEditConfig(
                EditHandsFreeConfigRequest.EditVehicles(
                    config, newPlates
                )
            )
        )
    }

    /**
     * Navigates to the card-swap destination with the current configuration.
     */
    override fun openUpdateForm(config: OnDemandConfiguration) {
        findNavController().navigate(
            HandsFreeDirections.gotoSwapCard(config)
        )
    }
    //endregion

    //region Menu
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.handsfree_config, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the info item as handled. Any other item returns false, so other
        // menu providers can handle it.
        if (menuItem.itemId == R.id.info) {
            NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.a23_help_access_text)
                .addButtonRes(R.string.dialog_ok)
                .show()

            return true
        }

        return false
    }
    //endregion
}
