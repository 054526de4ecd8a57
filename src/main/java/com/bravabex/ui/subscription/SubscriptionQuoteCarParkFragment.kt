package com.bravabex.ui.subscription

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
import asset.AssetDrameRexFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.asset.AssetPracticalInformationViewModel
import com.bravabex.ui.asset.tariff.AssetTariffGridActivity
import com.bravabex.ui.carpark.AccessGuideDialog
import com.bravabex.ui.carpark.OpeningHoursDialogFragment
import databinding.AssetInfoBinding
import javax.inject.Inject
import app.util.MapLauncher
import subscriptionquote.SubscriptionQuoteCarParkFragmentArgs
import subscription2.SubscriptionQuoteCarParkViewModelFactory

class SubscriptionQuoteCarParkFragment : BaseFragment(), SubscriptionQuoteCarParkViewModel.Listener,
    AssetPracticalInformationViewModel.Navigator {

    @Inject
    lateinit var factory: SubscriptionQuoteCarParkViewModelFactory

    @Inject
    lateinit var carParkFactory: AssetDrameRexFactory

    @Inject
    lateinit var analytics: Analytics

    private val args by navArgs<SubscriptionQuoteCarParkFragmentArgs>()
    private lateinit var viewModel: SubscriptionQuoteCarParkViewModel
    private lateinit var carParkViewModel: AssetPracticalInformationViewModel

    private lateinit var binding: AssetInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_booking_subs_carpark,
            container,
            false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cleared while paused so view-model callbacks never navigate or show dialogs while the
        // fragment is not resumed; events raised in that window are dropped, not queued.
        viewModel.listener = null
        carParkViewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume, which also covers the first resume after onViewCreated has
        // created both view models.
        viewModel.listener = this
        carParkViewModel.navigator = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created by the injected factory from the navigation asset, so it
        // survives configuration changes and is not rebuilt from args each time.
        carParkViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return carParkFactory.createFromSummary(args.asset) as T
            }
        }).get(AssetPracticalInformationViewModel::class.java)
        (carParkViewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        binding.assetInfoViewModel = carParkViewModel


        // Proposals passed through navigation are handed on so the view model can skip a fetch; a
        // missing vehicle type falls back to CAR.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.createViewModel(
                    args.asset,
                    args.proposals,
                    args.vehicleType ?: AssociatedVehicleType.CAR
                ) as T
            }
        }).get(SubscriptionQuoteCarParkViewModel::class.java)
        // Registering the observer delivers ON_CREATE, which either shows the passed proposals or
        // starts loading quotes.
        lifecycle.addObserver(viewModel)
        binding.carParkViewModel = viewModel
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CAR_PARK,
            EventProperties.assetSummaryProperties(args.asset))
    }

    /**
     * Left empty, so these navigator requests do nothing on this screen.
     */
    override fun openDirections(asset: AssetWithDetails) {
    }

    override fun showDetails(assetAndDetails: AssetWithDetails) {
    }

    override fun showTariffGrid(asset: AssetWithDetails) {
        analytics.track(Analytics.SegmentEvents.PRICING_GRID_CLICKED)
        startActivity(AssetTariffGridActivity.newIntent(requireContext(), asset.summary))
    }

    override fun showOpeningHours(list: List<OpeningHours>, carParkName: String) {
        OpeningHoursDialogFragment.newInstance(list, carParkName)
            .show(childFragmentManager, "OPENING_HOURS")
    }

    override fun onQuoteSelected(assetSummary: AssetSummary, quoteProposal: SubscriptionProduct) {
        // The asset name is passed a second time as its own argument next to the summary.
        findNavController().navigate(CarParkToRatesDirections.actionToRates(
            assetSummary,
            quoteProposal,
            assetSummary.assetName))
    }

    override fun onDirectionsRequested(assetSummary: AssetSummary) {
        // Opens an external map at the asset's latitude and longitude.
        MapLauncher.openMap(requireContext(),
            assetSummary.location.latitude,
            assetSummary.location.longitude)
    }

    override fun openVehicleFlow(asset: AssetWithDetails, vehicleType: AssociatedVehicleType) {
    }

    override fun openAccess(wayfindingUrl: String?, wayfindingUrlAndroid: String?, name: String?) {
        analytics.track(Analytics.SegmentEvents.ACCESS_GUIDE_CLICKED)
        AccessGuideDialog.create(wayfindingUrl, wayfindingUrlAndroid, name)
            .show(childFragmentManager, "ACCESS")
    }


}
