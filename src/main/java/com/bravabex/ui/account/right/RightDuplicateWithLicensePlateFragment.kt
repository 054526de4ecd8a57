/*
 * Hosts the vehicle choice for duplicating a right in Compose, drawing the ready list or a
 * full-screen error from the view model's state and nothing while it is empty or unset. The view
 * model reaches back through the Navigator interface, which this fragment attaches only while
 * resumed, to add a vehicle through the car activity or to open the chosen vehicle's file in the
 * right flow.
 */
package com.bravabex.ui.account.right

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.FullScreenEmptyState
import app.right.ui.RightDuplicateWithLicensePlateFragmentArgs
import app.right.ui.RightDuplicateWithLicensePlateViewModelFactory
import app.right.ui.RightManagementFragmentArgs
import com.bravabex.live.R
import com.bravabex.ui.car.AddCarActivity
import ui.commons.ComposeFragmentBase
import javax.inject.Inject

/** Picks the vehicle for which the right of [RightDuplicateWithLicensePlateFragmentArgs.sourceRight] is asked again. */
class RightDuplicateWithLicensePlateFragment : ComposeFragmentBase(), RightDuplicateWithLicensePlateViewModel.Navigator {

    @Inject
    internal lateinit var viewModelFactory: RightDuplicateWithLicensePlateViewModelFactory

    private val args by navArgs<RightDuplicateWithLicensePlateFragmentArgs>()
    private lateinit var viewModel: RightDuplicateWithLicensePlateViewModel

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the result API
     * requires; a cancelled add returns null and leaves the list as it is, while a new car reloads
     * the list with that car preselected.
     */
    private val addVehicle = registerForActivityResult(AddCarActivity) { car -> car?.let { viewModel.load(it) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createViewModel(args.sourceRight) as T
        })[RightDuplicateWithLicensePlateViewModel::class.java]
        // Loads only on a fresh start; after recreation the retained view model already holds its
        // state.
        if (savedInstanceState == null) viewModel.load()
        setComposeContent {
            val state by viewModel.state.observeAsState()
            when (val shown = state) {
                is RightDuplicateState.Ready -> RightDuplicateScreen(shown)
                is RightDuplicateState.Error -> FullScreenEmptyState(shown.emptyStateViewModel)
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    override fun openVehicleAdd() = addVehicle.launch(Unit)

    override fun openRightFile(identifier: RightFileIdentifier) {
        findNavController().navigate(R.id.right_flow, RightManagementFragmentArgs(identifier).toBundle())
    }
}
