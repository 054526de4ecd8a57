/*
 * Shows car park information for an event booking by binding two view models to one layout: one
 * built from the navigation arguments (event id, asset id, time window, proposals, available
 * dates) and one built from the asset summary for practical details. Both view models call back
 * through navigator interfaces that the fragment implements. The fragment becomes their navigator
 * in onResume and detaches in onPause, so callbacks reach it only while it is resumed. Callbacks
 * become analytics events, dialogs, an activity launch, map directions, or navigation to the
 * purchase or vehicle-right screens.
 */
package com.bravabex.ui.booking.event.carpark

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
import app.databinding.ParkingInfoBinding
import app.soldevik.carpark.SoldeVikCarParkFragmentArgs
import app.soldevik.carpark.SoldeVikCarParkViewModelFactory
import app.util.MapLauncher
import asset.AssetDrameRexFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.asset.AssetPracticalInformationViewModel
import com.bravabex.ui.asset.tariff.AssetTariffGridActivity
import com.bravabex.ui.carpark.AccessGuideDialog
import com.bravabex.ui.carpark.OpeningHoursDialogFragment
import com.bravabex.ui.util.distance.Distance
import org.threeten.bp.ZonedDateTime

class SoldeVikCarParkFragment : BaseFragment(),
    SoldeVikCarParkViewModel.Navigator, AssetPracticalInformationViewModel.Navigator {

    /**
     * Not assigned in this class, so it must be set before onViewCreated runs, or the first access
     * throws UninitializedPropertyAccessException; the same holds for the two factories below.
     */
    lateinit var analytics: Analytics
    private lateinit var binding: ParkingInfoBinding

    lateinit var viewModelFactory: SoldeVikCarParkViewModelFactory
    private lateinit var viewModel: SoldeVikCarParkViewModel

    lateinit var drameRexFactory: AssetDrameRexFactory
    private lateinit var carParkViewModel: AssetPracticalInformationViewModel

    private val navArgs: SoldeVikCarParkFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter transition until onViewCreated has bound data, so the animation starts
        // with populated views.
        postponeEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_event_carpark, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The anonymous factory ignores modelClass and always delegates to viewModelFactory, hence
        // the unchecked cast. ViewModelProvider calls it only when this fragment's store has no
        // SoldeVikCarParkViewModel yet, so a retained instance keeps its original arguments.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val args = navArgs
                    return viewModelFactory.create(
                        args.eventId,
                        args.assetSummary.assetId,
                        args.startTime, args.endTime,
                        args.proposals, args.availableDates
                    ) as T
                }
            }
        ).get(SoldeVikCarParkViewModel::class.java)
            .also {
                // Lifecycle events are forwarded only if the view model happens to implement
                // LifecycleObserver.
                if (it is LifecycleObserver) {
                    lifecycle.addObserver(it)
                }
            }

        binding.setCarParkViewModel(viewModel)

        carParkViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Built only from the asset summary, so the practical-information model does not
                // depend on the event or time window.
                return drameRexFactory.createFromSummary(navArgs.assetSummary) as T
            }
        }).get(AssetPracticalInformationViewModel::class.java)
            .also {
                if (it is LifecycleObserver) {
                    lifecycle.addObserver(it)
                }
            }
        binding.setAssetInfo(carParkViewModel)

        // Forces bindings to apply now instead of on the next frame; it must run before
        // startPostponedEnterTransition.
        binding.executePendingBindings()
        startPostponedEnterTransition()

        // Screen properties come from the asset summary in the navigation arguments.
        analytics.screen(Analytics.ScreenName.EVENT_CAR_PARK, EventProperties.assetSummaryProperties(navArgs.assetSummary))
    }

    override fun navigateToDates(
        start: ZonedDateTime,
        end: ZonedDateTime,
        availableDates: QuoteAvailableDates?
    ) {
        // Records the chosen date range, the tracking name from the arguments and this screen's
        // name as an analytics event.
        analytics.track(Analytics.SegmentEvents.USER_CHOSE_EVENT_DATES,
            EventProperties.datePickerProperties(navArgs.trackingName,
                start, end, availableDates, Analytics.ScreenName.EVENT_CAR_PARK)
        )
    }

    override fun navigateToUnavailableQuote() = Unit

    override fun showTariffGrid(asset: AssetWithDetails) {
        analytics.track(Analytics.SegmentEvents.PRICING_GRID_CLICKED)
        // Only the summary of the asset is passed to the tariff grid screen.
        startActivity(AssetTariffGridActivity.createIntent(requireContext(), asset.summary))
    }

    override fun openAccess(accessType: String?, accessInfo: String?, accessLocation: String?) {
        analytics.track(Analytics.SegmentEvents.ACCESS_GUIDE_CLICKED)
        // Shown in the child fragment manager under the tag "ACCESS", so it is tied to this
        // fragment's lifecycle.
        AccessGuideDialog.newInstance(accessType, accessInfo, accessLocation)
            .show(childFragmentManager, "ACCESS")
    }

    override fun showDetails(assetAndDetails: AssetWithDetails) = Unit

    override fun showOpeningHours(list: List<OpeningHours>, carParkName: String) {
        OpeningHoursDialogFragment.newInstanceWithHours(list, carParkName)
            .show(childFragmentManager, "OPENING_HOURS")
    }

    override fun openVehicleFlow(asset: AssetWithDetails, vehicleType: AssociatedVehicleType) = Unit

    override fun openDirections(asset: AssetWithDetails) = Unit


    override fun navigateToProposal(
        assetSummary: AssetSummary,
        proposal: QuoteProposal,
        carParkWalkDistance: Distance?,
        view: View
    ) {
        // The proposal's vehicleRight chooses the destination: null goes straight to purchase
        // preparation, while a non-null right (for example one requiring a vehicle choice) goes to
        // the vehicle-right screen, which also receives that right.
        if (proposal.vehicleRight == null) {
            findNavController().navigate(
                SoldeVikCarParkFragmentDirections.preparePurchaseAction(
                    assetSummary,
                    proposal,
                    carParkWalkDistance
                )
            )
        } else {
            findNavController().navigate(
                SoldeVikCarParkFragmentDirections.vehicleRightAction(
                    assetSummary,
                    proposal,
                    carParkWalkDistance,
                    proposal.vehicleRight
                )
            )
        }
    }

    override fun navigateToDirections(assetSummary: AssetSummary) {
        // Directions use the latitude and longitude of the summary's location.
        MapLauncher.openDirections(
            requireContext(),
            assetSummary.location.latitude,
            assetSummary.location.longitude
        )
    }

    override fun onPause() {
        super.onPause()
        // The view models can outlive this fragment, for example across a configuration change, so
        // clearing the navigator stops them from calling into a paused or destroyed fragment.
        viewModel.navigator = null
        carParkViewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume, which also restores the navigator on a view model kept from
        // a previous instance.
        viewModel.navigator = this
        carParkViewModel.navigator = this
    }
}
