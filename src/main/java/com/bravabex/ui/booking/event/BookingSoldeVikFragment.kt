/*
 * Shows the quote proposals for an event, built from this screen's navigation arguments, and sends
 * the user on to a map, car park details, purchase or vehicle-right screens, driving directions or
 * a place picker. onViewCreated builds an activity-scoped view model from the arguments and binds
 * it to the layout. onResume then registers the fragment as that view model's Navigator, so the
 * view model can call back into it through onPageLoaded, chooseProposal, onDatesSelected and the
 * other overrides. The options menu depends on the view model's current page. Place picker results
 * come back under request code 1 and are passed to the view model.
 */
package com.bravabex.ui.booking.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseLoginFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.places.PlacesActivity
import com.bravabex.ui.util.distance.Distance
import app.databinding.BookingSoldeVikBinding
import app.booking.event.BookingSoldeVikFragmentArgs
import app.booking.event.BookingSoldeVikViewModelFactory
import app.util.MapLauncher
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import androidx.core.view.ViewCompat

class BookingSoldeVikFragment : BaseLoginFragment(),
    BookingSoldeVikViewModel.Navigator {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: BookingSoldeVikViewModelFactory

    /**
     * Read lazily from the fragment's arguments; the methods below take eventId, title and
     * trackingName from it.
     */
    private val navArgs : BookingSoldeVikFragmentArgs by navArgs()

    private lateinit var viewModel: BookingSoldeVikViewModel
    private lateinit var binding: BookingSoldeVikBinding

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so it is inflated again only on the first call or while
        // its old root still has a parent, because a view that already has a parent cannot be
        // added to a new container.
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate<BookingSoldeVikBinding>(
                inflater, R.layout.fragment_booking_event_quotes, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        val activity = requireActivity()

        // Scoped to the activity, so the anonymous factory runs only when no instance exists yet;
        // on a later visit within the same activity the existing view model is returned and keeps
        // the event and location it was first built with.
        viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(navArgs.eventId,
                    navArgs.eventLocation,
                    navArgs.latitude,
                    navArgs.longitude,
                    navArgs.searchText) as T
            }
        }).get(BookingSoldeVikViewModel::class.java)

        // The observer is attached to the activity lifecycle, matching the view model's activity
        // scope.
        if (viewModel is LifecycleObserver) {
            activity.lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        // A reused binding already holds the view model, so it is set only once.
        if (binding.viewModel == null) {
            binding.setViewModel(viewModel)
        }

        analytics.screen(
            Analytics.ScreenName.EVENT_QUOTES,
            EventProperties
                .trackingEventProperties(navArgs.trackingName)
        )
    }

    override fun onResume() {
        super.onResume()
        // Set here rather than earlier so that callbacks reach a fragment whose viewModel and
        // binding are already assigned in onViewCreated.
        viewModel.navigator = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.show_map -> {
                navigateToMap()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // For example, currentPage 0 inflates the inactive menu, while 1 or more inflates the
        // active one; the show_map item is handled in onOptionsItemSelected.
        if (viewModel.currentPage > 0) {
            inflater.inflate(R.menu.booking_quotes_active, menu)
        } else {
            inflater.inflate(R.menu.booking_quotes_inactive, menu)
        }
    }

    override fun onPageLoaded() {
        // Makes the activity call onCreateOptionsMenu again, so the menu can switch once
        // currentPage changes.
        activity?.invalidateOptionsMenu()
    }

    private fun navigateToMap() {
        analytics.track(Analytics.SegmentEvents.CLICK_ON_MAP_MODE,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_QUOTES))
        // The map screen receives the view model's current place data along with the event
        // arguments.
        findNavController().navigate(SoldeVikDirections.toBookingEventMap(navArgs.eventId,
            viewModel.getPlaceData(),
            navArgs.title,
            navArgs.trackingName))
    }

    override fun onError(throwable: Throwable) {
        analytics.track(Analytics.SegmentEvents.EVENT_QUOTES_FETCH_ERROR, EventProperties.errorMessageProperties(throwable))
    }

    override fun onViewClicked(view: View) {
        val (intent, options) = PlacesActivity.createTransitionIntent(requireActivity(), view)
        // Request code 1 is the one matched in onActivityResult.
        startActivityForResult(intent, 1, options)
    }

    override fun showCarParkMoreInfo(assetQuoteProposalsWithWalkingDistance: AssetQuoteProposals, originatorView: View) {

        // The start and end dates must already hold values here, or the non-null assertions throw.
        val action = SoldeVikDirections.toEventCarPark(navArgs.eventId,
            assetQuoteProposalsWithWalkingDistance.assetSummary,
            viewModel.startDate.get()!!,
            viewModel.endDate.get()!!,
            assetQuoteProposalsWithWalkingDistance.distance,
            navArgs.title,
            navArgs.trackingName,
            assetQuoteProposalsWithWalkingDistance,
            viewModel.availableDates.get())

        // Each view is paired with its transition name for the shared-element animation, using an
        // empty string when no name is set.
        val extras = FragmentNavigatorExtras(
            originatorView to (ViewCompat.getTransitionName(originatorView) ?: ""),
            binding.appBar to (ViewCompat.getTransitionName(binding.appBar) ?: ""),
            binding.datePicker to (ViewCompat.getTransitionName(binding.datePicker) ?: "")
        )

        findNavController().navigate(action, extras)
    }

    override fun showAssetsDirections(assetSummary: AssetSummary) {
        MapLauncher.openDirections(requireContext(), assetSummary.location.latitude, assetSummary.location.longitude)
    }
    override fun chooseProposal(assetSummary: AssetSummary,
                                   quoteProposal: QuoteProposal,
                                   distance: Distance?,
                                   originatorView: View) {
        // Without a vehicle right the user goes straight to preparing the purchase; otherwise the
        // vehicle-right screen is shown and also receives that right.
        if (quoteProposal.vehicleRight == null) {
            findNavController().navigate(SoldeVikDirections.toPreparePurchase(assetSummary, quoteProposal, distance))
        } else {
            findNavController().navigate(SoldeVikDirections.toBookingVehicleRight(assetSummary, quoteProposal, distance, quoteProposal.vehicleRight))
        }
    }

    override fun onQuoteUnavailableClicked() {
        // Detaches the date picker's delegate when an unavailable quote is clicked.
        binding.datePicker.detachDelegate()
    }

    override fun onDatesSelected(start: ZonedDateTime?, end: ZonedDateTime?) {
        // The available dates may be null at this point and are passed on as they are.
        val availableDates = viewModel.availableDates.get()

        // Both dates are asserted non-null, so a call with either one null throws a
        // NullPointerException before anything is tracked.
        analytics.track(Analytics.SegmentEvents.USER_CHOSE_EVENT_DATES, EventProperties
            .datePickerProperties(navArgs.trackingName, start!!, end!!, availableDates, Analytics.ScreenName.EVENT_QUOTES))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the place picker's request code is handled, and only RESULT_OK updates the
        // location; a cancelled pick leaves the view model unchanged.
        when (requestCode) {
            1 -> // place picker result
                when (resultCode) {
                    Activity.RESULT_OK -> viewModel
                        .setLocationData(PlacesActivity.getPlaceResult(data))
                }
        }
    }

}
