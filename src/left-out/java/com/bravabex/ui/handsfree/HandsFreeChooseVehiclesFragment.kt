/*
 * Lets the user pick vehicles for hands-free sign-up, using a multi-vehicle selection view model
 * rendered by a composed screen. The fragment acts as the view model's listener only between
 * onResume and onPause, so callbacks while it is paused do not reach it. Confirming an empty list
 * shows a dialog, while a non-empty list navigates onward with the email and token from the
 * navigation arguments. The add_car menu item opens the add-car dialog.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.car.AddCarFragment
import com.bravabex.ui.car.multiselector.SelectMultipleVehiclesViewModel
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import oh.VehiclesViewModelFactory
import base.BaseFragment
import qi.HandsFreeChooseVehiclesArgs
import qi.SelectMultipleVehiclesScreen

class HandsFreeChooseVehiclesFragment : BaseFragment(),
    SelectMultipleVehiclesViewModel.Listener,
    AddCarFragment.OnCarAddedListener,
    MenuProvider {

    @Inject
    lateinit var viewModelFactory: VehiclesViewModelFactory

    /**
     * This is assigned in onViewCreated, which runs before onResume and onPause use it.
     */
    private lateinit var viewModel: SelectMultipleVehiclesViewModel

    private val navArgs : HandsFreeChooseVehiclesArgs
            by navArgs()

    /**
     * Only the car's id is forwarded, so the view model keeps the selection state.
     */
    override fun onVehicleSelected(car: Car) {
        viewModel.selectVehicle(car.id)
    }

    override fun onVehiclesConfirmed(vehicles: List<String>) {
        // For example, confirming with zero vehicles shows the no-vehicle dialog and keeps the
        // user on this screen.
        if(vehicles.isEmpty()) {
            NeoDialogBuilder(requireContext())
                .title(R.string.on_demand_no_vehicle, removePadding =  true)
                .message(messageId = R.string.on_demand_no_vehicle_body)
                .positiveButton(R.string.dialog_ok)
                .show()
        } else {
            navigateWithVehicles(vehicles)
        }
    }

    private fun navigateWithVehicles(vehicles: List<String>) {
        // vehicles is converted to an array because the navigation argument takes an array, not a
        // List.
        findNavController().navigate(
            HandsFreeChooseVehiclesFragmentDirections.actionVehiclesSelected(
                vehicles = vehicles.toTypedArray(),
                email = navArgs.email,
                token = navArgs.token
            )
        )
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.bravabex.live.R.menu.car_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // This returns true only for add_car, so any other item is left for other menu providers.
        var isHandled = false
        if (menuItem.itemId == com.bravabex.live.R.id.add_car) {
            isHandled = true
            onAddVehicleClicked()
        }
        return isHandled
    }

    override fun onAddVehicleClicked() {
        // The dialog goes into childFragmentManager under the "ADD_VEHICLE" tag, which ties it to
        // this fragment.
        AddCarFragment.newInstance().show(childFragmentManager, "ADD_VEHICLE")
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The factory ignores modelClass and always builds the view model with an empty list and
        // null. ViewModelProvider reuses an existing instance, so the factory runs only when this
        // fragment's store has none.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(listOf(), null) as T
            }
        }).get(SelectMultipleVehiclesViewModel::class.java)

        // The view model is registered with the fragment's lifecycle, not the view's, and only
        // when it implements LifecycleObserver.
        if(viewModel is LifecycleObserver){
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        setContent {
            SelectMultipleVehiclesScreen(viewModel)
        }

        // Passing viewLifecycleOwner removes the menu provider when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
    }
}
