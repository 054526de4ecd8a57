/*
 * Bottom-sheet dialog that offers fallback ways to open a car: it reads the Car from its
 * arguments, builds a CarFallbackViewModel scoped to itself in onViewCreated and renders
 * FallbackAccessScreen with it. The view model reports user actions through the Listener
 * interface, which this fragment fills in only between onResume and onPause, so actions made while
 * paused reach no one. Listener callbacks dismiss the dialog, open the QR code dialog as a child,
 * or log help screens to analytics.
 */
package com.bravabex.ui.account

import app.account.FallbackAccessScreen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.car.Car
import ui.commons.DaggerComposeBottomSheetDialogFragment

class CarFallbackAccessDialogFragment :
    DaggerComposeBottomSheetDialogFragment(),
    CarFallbackViewModel.Listener {

    /**
     * Must be assigned before onResume, which logs the screen on every resume.
     */
    lateinit var analytics: Analytics

    private lateinit var viewModel: CarFallbackViewModel

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.OPEN_GATES_FALLBACK)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and builds the view model from the car argument; the
        // provider only calls create when no instance exists for this owner, so a recreated view
        // reuses the first instance and its car.
        val model: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return CarFallbackViewModel(requireCar()) as T
                }
            }).get(CarFallbackViewModel::class.java)
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model as CarFallbackViewModel
        setContent {
            FallbackAccessScreen(viewModel)
        }
    }

    override fun onClose() {
        dismiss()
    }

    override fun showQrCode(car: Car) {
        // Shown through childFragmentManager so the QR dialog belongs to this dialog rather than
        // to the host.
        CarQRCodeDialogFragment.newInstance(car).show(childFragmentManager, null)
    }

    /**
     * Only logs analytics; the explanation content itself is posted by the view model.
     */
    override fun openQrHelp() {
        analytics.screen(Analytics.ScreenName.HOW_IT_WORKS, EventProperties.qrCodeFallbackProperties())
    }

    override fun openPinHelp() {
        analytics.screen(Analytics.ScreenName.HOW_IT_WORKS, EventProperties.pinCodeFallbackProperties())
    }

    companion object {
        /**
         * Stores the car under "EXTRA_CAR", the same key requireCar reads back, so both must
         * change together.
         */
        fun newInstance(car: Car): CarFallbackAccessDialogFragment {
            val dialog = CarFallbackAccessDialogFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_CAR", car)
            dialog.arguments = args
            return dialog
        }
    }

    private fun requireCar(): Car {
        // Throws if the fragment has no arguments or no car under the key, for example when it was
        // not built with newInstance.
        return requireArguments().getParcelable<Car>("EXTRA_CAR")!!
    }
}
