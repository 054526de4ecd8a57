/*
 * Shows the booking quotes for one car park by wiring two view models, both built from the
 * navigation arguments, into a data-bound layout. Their callbacks are turned into navigation,
 * dialogs, a maps launch, the tariff grid screen and analytics events. onViewCreated builds
 * BookingQuotesCarParkViewModel from the asset summary, start, end and quote proposals, and builds
 * the practical-information view model from the same asset summary. Each view model is added as a
 * lifecycle observer when it implements LifecycleObserver. The fragment is attached as their
 * listener and navigator in onResume and detached in onPause.
 */
package com.bravabex.ui.booking.quote.carpark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.databinding.CarParkBinding
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.asset.AssetPracticalInformationViewModel
import com.bravabex.ui.asset.tariff.AssetTariffGridActivity
import com.bravabex.ui.carpark.AccessGuideDialog
import com.bravabex.ui.carpark.OpeningHoursDialogFragment
import com.bravabex.ui.util.distance.Distance
import javax.inject.Inject
import app.util.MapLauncher
import asset.AssetDrameRexFactory
import booking.quote.carpark.BookingQuotesCarParkArgs
import booking.quote.carpark.BookingQuotesCarParkViewModelFactory

class BookingQuotesCarParkFragment : BaseFragment(), BookingQuotesCarParkViewModel.ViewListener, AssetPracticalInformationViewModel.Navigator {
    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: CarParkBinding

    @Inject
    lateinit var viewModelFactory: BookingQuotesCarParkViewModelFactory

    @Inject
    lateinit var drameRexFactory: AssetDrameRexFactory

    private lateinit var viewModel: BookingQuotesCarParkViewModel

    private lateinit var carParkViewModel: AssetPracticalInformationViewModel

    private val navArgs by navArgs<BookingQuotesCarParkArgs>()

    override fun openDirections(asset: AssetWithDetails) {
    }

    override fun onDirections(assetSummary: AssetSummary) {
        // Hands the asset's latitude and longitude to MapLauncher, which opens a maps app from
        // this fragment's context.
        MapLauncher.openMaps(requireContext(), assetSummary.location.latitude, assetSummary.location.longitude)
    }

    /**
     * The destination depends on vehicleRight. A proposal with a null vehicleRight goes straight
     * to purchase preparation. A non-null one goes to the vehicle-right screen, which gets the
     * same three arguments plus that vehicleRight.
     */
    override fun onProposalChosen(assetSummary: AssetSummary, quoteProposal: QuoteProposal, distance: Distance?, view: View) {
        if (quoteProposal.vehicleRight == null) {
            findNavController().navigate(
                CarParkFragmentDirections.bookingCarParkToPreparePurchase(assetSummary, quoteProposal, distance)
            )
        } else {
            findNavController().navigate(
                CarParkFragmentDirections.actionBookingCarParkToBookingVehicleRightFragment(assetSummary, quoteProposal, distance, quoteProposal.vehicleRight)
            )
        }
    }

    override fun openVehicleFlow(asset: AssetWithDetails, vehicleType: AssociatedVehicleType) {
    }

    override fun showTariffGrid(asset: AssetWithDetails) {
        // The event is tracked before the activity starts, so it is logged even if the launch
        // fails.
        analytics.trackEvent(Analytics.SegmentEvents.PRICING_GRID_CLICKED)
        startActivity(AssetTariffGridActivity.createIntent(requireContext(), asset.summary))
    }

    override fun showDetails(assetAndDetails: AssetWithDetails) {
    }

    override fun showOpeningHours(list: List<OpeningHours>, carParkName: String) {
        // The tag lets the child fragment manager identify this dialog among others shown by the
        // fragment.
        OpeningHoursDialogFragment.newInstanceWithHours(list, carParkName).show(childFragmentManager, "OPENING_HOURS")
    }

    override fun onRefresh() {
        // Sends the booking-dates event with this screen's properties each time the view model
        // reports a refresh.
        analytics.trackEvent(Analytics.SegmentEvents.USER_CHOSE_BOOKING_DATES,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_CAR_PARK))
    }

    override fun openAccess(
        title: String?,
        description: String?,
        whereToRetrieve: String?
    ) {
        analytics.trackEvent(Analytics.SegmentEvents.ACCESS_GUIDE_CLICKED)
        AccessGuideDialog.newInstance(title, description, whereToRetrieve).show(childFragmentManager, "ACCESS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter transition until onViewCreated has bound both view models and flushed
        // the bindings, so the screen does not animate in empty.
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_quotes_carpark, container, false)
        return binding.root
    }

    override fun onQuoteUnavailable() {
        // Reveals the image in the layout when the view model reports that no quote is available.
        binding.imageView.isVisible = true
    }

    override fun onPause() {
        super.onPause()
        // View models outlive the fragment's views, so clearing both references stops callbacks
        // into a paused fragment and stops the view models from holding on to it.
        viewModel.setViewListener(null)
        carParkViewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onViewCreated, so both lateinit view models are already set here.
        viewModel.setViewListener(this)
        carParkViewModel.navigator = this
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider keeps one instance per fragment and class, so the anonymous factory
        // runs only when no instance is stored yet. Otherwise the existing one is returned.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The cast is unchecked because the factory returns the concrete view model
                    // type, while the provider asks for the generic T.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(navArgs.assetSummary, navArgs.start, navArgs.end, navArgs.quoteProposals) as T
                }
            }
        )[BookingQuotesCarParkViewModel::class.java].also {
            if (it is LifecycleObserver) lifecycle.addObserver(it)
        }
        binding.setCarParkViewModel(viewModel)

        carParkViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory{
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return drameRexFactory.createFromSummary(navArgs.assetSummary) as T
                }
            }
        )[AssetPracticalInformationViewModel::class.java].also {
            if (it is LifecycleObserver) lifecycle.addObserver(it)
        }

        binding.setAssetViewModel(carParkViewModel)

        // Forces the pending binding updates to apply now rather than on the next frame, so the
        // views are filled before the transition restarts.
        binding.executePendingBindings()
        startPostponedEnterTransition()

        // Records a screen view with properties derived from the asset summary each time the view
        // is created.
        analytics.screen(
            screenName = Analytics.ScreenName.BOOKING_CAR_PARK,
            properties = EventProperties.assetSummaryProperties(navArgs.assetSummary)
        )
    }
}
