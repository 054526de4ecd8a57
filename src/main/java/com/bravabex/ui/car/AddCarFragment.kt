/*
 * Binds EditCarViewModel to the car edit layout and acts as its Listener while resumed. The view
 * model comes from the injected factory, which is given null rather than an existing vehicle. When
 * the view model reports a saved vehicle, the fragment records the event and passes the car up.
 * Inside AddCarDialogFragment the parent fragment is that dialog, which then dismisses and relays
 * the car.
 */
package com.bravabex.ui.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.car2.EditCarViewModelFactory
import app.databinding.EditCarBindingBase
import app.util.MapLauncher
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.BrowserUtils
import javax.inject.Inject

/**
 * The new-vehicle form; the saved vehicle goes to the parent fragment or the activity, whichever
 * is an [OnCarAddedListener].
 */
class AddCarFragment : BaseFragment(), EditCarViewModel.Listener {

    interface OnCarAddedListener {
        fun onCarAdded(car: Car)
    }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: EditCarViewModelFactory

    private lateinit var binding: EditCarBindingBase
    private lateinit var viewModel: EditCarViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps the instance across recreation, so the factory runs once per
        // owner.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createViewModel(null) as T
        })[EditCarViewModel::class.java]
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // The listener is set only while resumed, and the screen event is sent again on every
        // resume.
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.ADD_VEHICLE)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * Called by the view model; the keyboard is closed through the hosting activity.
     */
    override fun hideKeyboard() {
        MapLauncher.hideKeyboard(requireActivity())
    }

    override fun confirmDelete(car: Car) {
        // a new vehicle has nothing to delete
    }

    override fun openUrl(url: String) {
        BrowserUtils.openUrl(requireContext(), url)
    }

    override fun showMessage(messageRes: Int) {
        // The OK button has no handler and only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /**
     * The event is tracked even when no parent or activity listens for the car.
     */
    override fun onVehicleSaved(car: Car) {
        analytics.track(Analytics.SegmentEvents.VEHICLE_ADDED)
        (parentFragment as? OnCarAddedListener ?: activity as? OnCarAddedListener)?.onCarAdded(car)
    }

    override fun onCarRemoved() {
    }

    companion object {
        fun newInstance() = AddCarFragment()
    }
}
