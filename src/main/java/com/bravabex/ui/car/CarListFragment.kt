/*
 * Shows the user's vehicles with Compose inside a ComposeView, reading cars and uiState from the
 * view model. The view model is made in onCreate and follows the fragment lifecycle. It has this
 * fragment as Listener only while resumed, which is how its requests to confirm removal, show a QR
 * code or open a form reach the screen. Removal takes two dialogs: a confirmation here, then
 * RemoveCarDialogFragment. Its host callback onCarRemoved resets the item flags, as a cancel does.
 */
package com.bravabex.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.car2.CarListItem
import app.car2.CarListViewModelFactory
import app.car2.CarSwipeComposables
import app.ui.compose.observeAsState
import base.BaseFragment
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.account.CarQRCodeDialogFragment
import com.bravabex.ui.account.vehicle.RemoveCarDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Start page of the vehicles flow: the user's vehicles, each opening its form, showing its QR code
 * or, swiped away, asking to delete it; the add button opens an empty form.
 */
class CarListFragment : BaseFragment(), CarListViewModel.Listener, RemoveCarDialogFragment.RemoveCarDialogHost {

    @Inject
    lateinit var viewModelFactory: CarListViewModelFactory

    private lateinit var viewModel: CarListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, before onCreateView, because the composed content reads it.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createViewModel() as T
        })[CarListViewModel::class.java]
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MaterialTheme { CarList(viewModel) } } }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    /**
     * Cancel and back both reset the flags; yes leaves them set until onCarRemoved.
     */
    override fun onCarRemovalRequested(plateNumber: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.a12_delete_vehicle)
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> viewModel.resetItemFlags() }
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                RemoveCarDialogFragment.newInstance(plateNumber).show(childFragmentManager, "")
            }
            .setOnCancelListener { viewModel.resetItemFlags() }
            .show()
    }

    override fun onCarRemoved() {
        viewModel.resetItemFlags()
    }

    override fun showQrCode(car: Car) {
        CarQRCodeDialogFragment.newInstance(car).show(childFragmentManager, null)
    }

    override fun openCarDetail(car: Car?) {
        // An existing car and null both go under the key "car" to the same form destination.
        findNavController().navigate(R.id.action_carList_to_addOrEditCar, bundleOf("car" to car))
    }
}

@Composable
private fun CarList(viewModel: CarListViewModel) {
    // observeAsState yields null until a first value arrives, hence orEmpty and the null check.
    val cars by viewModel.cars.observeAsState()
    val state by viewModel.uiState.observeAsState()
    Column(Modifier.padding(16.dp)) {
        // When there is a state, its optional title and info texts and one button per action head
        // the page.
        state?.let { info ->
            info.titleRes?.let { Text(stringResource(it), style = MaterialTheme.typography.titleMedium) }
            info.infoRes?.let { Text(stringResource(it)) }
            info.actions.forEach { action -> Button(onClick = action.onClick) { Text(stringResource(action.text)) } }
        }
        // Weight with fill false lets the list shrink to its rows but take no more than the space
        // left, so the add button below stays on screen.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            // Plate numbers are the item keys, and LazyColumn requires them to be unique within
            // the list.
            items(cars.orEmpty(), key = { it.car.plateNumber }) { CarRow(it) }
        }
        // The add button shows only when there is no state to display.
        if (state == null) {
            Button(onClick = viewModel::addCar, Modifier.fillMaxWidth()) { Text(stringResource(R.string.add_vehicle)) }
        }
    }
}

@Composable
private fun CarRow(item: CarListItem) {
    // Returning false keeps the row in place: an end-to-start swipe only asks the item to confirm
    // removal, and the row springs back either way.
    val swipe = rememberSwipeToDismissBoxState(confirmValueChange = {
        if (it == SwipeToDismissBoxValue.EndToStart) item.confirmRemove()
        false
    })
    // Start-to-end swipes are disabled, so only the end-to-start case above can occur.
    SwipeToDismissBox(swipe, backgroundContent = CarSwipeComposables.swipeContent, enableDismissFromStartToEnd = false) {
        // The surface background covers the swipe content behind the row while it is not swiped.
        Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).clickable(onClick = item::onItemClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.car.displayName, style = MaterialTheme.typography.titleMedium)
                Text(item.car.plateNumber)
            }
            // The QR icon is its own click target, separate from the row's click.
            IconButton(onClick = item::onQRCodeClick) {
                Icon(painterResource(R.drawable.ic_access_qrcode_dark), contentDescription = stringResource(R.string.account_vehicle_open_gates))
            }
        }
    }
}
