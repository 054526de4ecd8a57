/*
 * Runs the screen that adds a car or edits an existing one, depending on whether the navigation
 * argument carries a car (null means add). onViewCreated builds the EditCarViewModel from that
 * argument, and the view model then calls back into this fragment through its Listener. The
 * fragment is the listener only between onResume and onPause. A successful save or a removal
 * leaves the screen, either by navigating up or by finishing the activity with RESULT_OK.
 * analytics and viewModelFactory must be assigned before the lifecycle reaches the methods that
 * read them.
 */
package com.bravabex.ui.car

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.account.vehicle.RemoveCarDialogFragment
import app.car2.AddOrEditCarFragmentArgs
import app.car2.EditCarViewModelFactory
import app.util.MapLauncher
import extensions.BrowserUtils
import app.databinding.EditCarBindingBase

class AddOrEditCarFragment :
    BaseFragment(),
    EditCarViewModel.Listener,
    RemoveCarDialogFragment.RemoveCarDialogHost {

    private lateinit var binding: EditCarBindingBase
    private lateinit var viewModel: EditCarViewModel
    private val navArgs by navArgs<AddOrEditCarFragmentArgs>()

    /**
     * Read in onResume, onVehicleSaved and onCarRemoved; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics

    /**
     * Must be assigned before onViewCreated, because the provider factory there defers to it.
     */
    lateinit var viewModelFactory: EditCarViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding unless its root is still attached to a parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            // attachToRoot is false because the fragment framework adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_car_edit,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, callbacks the view model issues while paused reach no
        // fragment.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)

        // The same null test on navArgs.car picks the add or edit event in onVehicleSaved.
        if (navArgs.car == null)
            analytics.screen(Analytics.ScreenName.ADD_VEHICLE)
        else analytics.screen(Analytics.ScreenName.EDIT_VEHICLE)
    }

    override fun hideKeyboard() {
        MapLauncher.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the instance it already holds for this fragment, so
        // createViewModel runs only when none is stored yet.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel(navArgs.car) as T
                }
            }
        )[EditCarViewModel::class.java]
        (viewModel as? LifecycleObserver)?.let(lifecycle::addObserver)
        // Lets the layout's binding expressions read from and call into the view model.
        binding.viewModel = viewModel
    }

    override fun confirmDelete(car: Car) {
        // Confirming only opens RemoveCarDialogFragment for the car's plate number; cancelling
        // does nothing.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.a12_delete_vehicle)
            .setNegativeButton(resources.getString(R.string.dialog_cancel), this::onCancelDelete)
            .setPositiveButton(resources.getString(R.string.dialog_yes), { di, i ->
                showVehicleSheet(
                    car,
                    this,
                    di,
                    i
                )
            })
            .show()
    }

    private fun showVehicleSheet(car: Car, fragment: AddOrEditCarFragment, di: DialogInterface, i: Int) {
        // Showing it through the child fragment manager ties the sheet to this fragment rather
        // than the activity.
        RemoveCarDialogFragment
            .newInstance(car.plateNumber)
            .show(fragment.childFragmentManager, "")
    }

    private fun onCancelDelete(di: DialogInterface, i: Int) {
        // NO OP
    }

    override fun openUrl(url: String) {
        BrowserUtils.openUrl(requireContext(), url)
    }

    override fun showMessage(messageRes: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(
                resources.getString(R.string.dialog_ok),
                this::onConfirmMessage
            )
            .show()
    }

    private fun onConfirmMessage(di: DialogInterface, i: Int) {
        // NO OP
    }

    /**
     * navigateUp returns false when the graph has no earlier destination; the activity is then
     * closed with RESULT_OK so its caller sees success.
     */
    private fun finishWithResult() {
        val controller = findNavController()
        if (!controller.navigateUp()) {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onVehicleSaved(car: Car) {
        hideKeyboard()
        if(navArgs.car == null){
            analytics.track(Analytics.SegmentEvents.VEHICLE_ADDED)
        } else {
            analytics.track(Analytics.SegmentEvents.VEHICLE_UPDATED)
        }
        finishWithResult()
    }

    /**
     * Leaves the screen first, then records the deletion event.
     */
    override fun onCarRemoved() {
        finishWithResult()
        analytics.track(Analytics.SegmentEvents.VEHICLE_DELETED)
    }
}
