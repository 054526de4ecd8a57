/*
 * Full-screen dialog that shows a car's QR code through a data-binding layout. Members are
 * injected in onAttach, the layout is inflated in onCreateView, and onViewCreated builds the view
 * model from the car argument with vmFactory, binds it and logs the screen. onStart stretches the
 * window to the full screen and raises its brightness. The view model's close request reaches this
 * dialog only between onResume and onPause, when it dismisses itself.
 */
package com.bravabex.ui.account

import app.account.CarQRCodeViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import app.databinding.CarQrCodeBinding
import dagger.android.support.AndroidSupportInjection

class CarQRCodeDialogFragment : DialogFragment(), CarQRCodeViewModel.CloseListener {

    lateinit var vmFactory: CarQRCodeViewModelFactory

    lateinit var analytics: Analytics

    private lateinit var viewModel: CarQRCodeViewModel

    lateinit var binding: CarQrCodeBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onViewCreated reads vmFactory and analytics, so they must be set by then; injecting here
        // happens before any view exists.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container because the dialog adds the returned root itself; binding
        // must exist before onViewCreated assigns its viewModel.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_car_qrcode, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * The dialog window exists only after the dialog is created, so the safe calls skip the work
     * when there is none.
     */
    override fun onStart() {
        super.onStart()
        val size = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.run {
            setLayout(size, size)
            // Brightness 1f is the maximum for this window only; the attributes are reassigned
            // because changing the returned object alone does not update the window.
            attributes = attributes.apply { screenBrightness = 1f }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same single-instance pattern as the fallback dialog: create runs only on the first
        // request, so later recreations keep the first car.
        val model: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return vmFactory.create(requireCar()) as T
                }
            }).get(CarQRCodeViewModel::class.java)
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model as CarQRCodeViewModel
        binding.viewModel = viewModel
        // Logged once per view creation, not on each resume.
        analytics.screen(Analytics.ScreenName.OPEN_GATES_QR)
    }

    override fun onClose() {
        dismiss()
    }

    companion object {
        /**
         * Writes the car under "EXTRA_CAR", matching the key requireCar reads.
         */
        fun newInstance(car: Car): CarQRCodeDialogFragment {
            val dialog = CarQRCodeDialogFragment()
            val args = Bundle()
            args.putParcelable("EXTRA_CAR", car)
            dialog.arguments = args
            return dialog
        }
    }

    private fun requireCar(): Car {
        return requireArguments().getParcelable<Car>("EXTRA_CAR")!!
    }
}
