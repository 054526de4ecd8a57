/*
 * Shows how to get into a subscription's car park. onCreateView inflates the data-bound layout.
 * onViewCreated builds a SubscriptionViewModel from the navigation argument's subscription and
 * hands it to the binding. The view model calls back through the Navigator methods to open a
 * dialog or the car park screen. The fragment is set as navigator in onResume and cleared in
 * onPause, so it is registered only while resumed.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.databinding.SubscriptionAccessBinding
import base.BaseFragment
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.live.R
import com.bravabex.ui.account.CarFallbackAccessDialogFragment
import com.bravabex.ui.account.CarQRCodeDialogFragment
import com.bravabex.ui.carpark.CarParkActivity
import subscription.ui.SubscriptionAccessFragmentArgs

/**
 * How to get into the car park of a subscription: its access modes, the car park details, and the
 * vehicle's QR code or pin code when the car park reads them.
 */
class SubscriptionAccessFragment : BaseFragment(), SubscriptionViewModel.Navigator {

    private val args: SubscriptionAccessFragmentArgs by navArgs()
    private lateinit var binding: SubscriptionAccessBinding
    private lateinit var viewModel: SubscriptionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_access, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory lets the view model take the subscription as a constructor argument.
        // ViewModelProvider returns the instance already stored for this fragment, so create runs
        // only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SubscriptionViewModel(args.subscription) as T
        })[SubscriptionViewModel::class.java]
        // The view model must exist before binding, which is why this happens after the view is
        // created, not in onCreateView.
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    override fun openCarDetails(car: Car) {
        // This opens the same fallback dialog on the car as openPinAccess; only the fragment
        // manager tag differs.
        CarFallbackAccessDialogFragment.newInstance(car).show(childFragmentManager, "CAR")
    }

    override fun openAssetDetails(asset: AssetSummary) {
        startActivity(CarParkActivity.newIntent(requireContext(), asset.assetId))
    }

    override fun openPinAccess(car: Car) {
        CarFallbackAccessDialogFragment.newInstance(car).show(childFragmentManager, "PIN")
    }

    override fun openQrAccess(car: Car) {
        // Each dialog's tag is distinct, so the dialogs can be found apart in
        // childFragmentManager.
        CarQRCodeDialogFragment.newInstance(car).show(childFragmentManager, "QR")
    }
}
