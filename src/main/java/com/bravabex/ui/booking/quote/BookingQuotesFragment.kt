/*
 * Displays booking quotes as a fragment and carries out the navigation and screen changes that
 * BookingQuotesViewModel asks for through its Callbacks. The view model is scoped to the activity
 * and built from the navigation args. The fragment registers itself as the listener in onResume
 * and unregisters in onDestroyView. Results from the place picker and the hands-free activity come
 * back through onActivityResult, keyed by request code. The options menu is rebuilt whenever the
 * page count can change.
 */
package com.bravabex.ui.booking.quote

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
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import ui.base.BaseLoginFragment
import app.booking.proposal.BookingQuotesFragmentArgs
import app.booking.proposal.BookingQuotesViewModelFactory
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.places.PlacesActivity
import com.bravabex.ui.util.distance.Distance
import app.databinding.BookingQuotesBinding
import app.util.MapLauncher
import javax.inject.Inject
import androidx.core.view.ViewCompat

/**
 * Shows the booking quotes for the selected dates.
 */
class BookingQuotesFragment : BaseLoginFragment(), BookingQuotesViewModel.Callbacks {

    /**
     * Request codes that onActivityResult uses to tell which started activity is returning; they
     * only need to differ from each other.
     */
    companion object {
        private const val REQUEST_SELECT_PLACE = 1
        private const val REQUEST_SELECT_LOCATION = 2
    }

    /**
     * Used only inside the ViewModelProvider factory in onViewCreated, so injection must happen
     * before then.
     */
    @Inject lateinit var viewModelFactory: BookingQuotesViewModelFactory
    /**
     * Assigned in onViewCreated; the menu, lifecycle and callback methods all read it afterwards.
     */
    private lateinit var viewModel: BookingQuotesViewModel
    @Inject lateinit var analytics: Analytics
    /**
     * Kept across view recreation because onCreateView inflates only when this is not yet
     * initialized.
     */
    private lateinit var binding: BookingQuotesBinding
    /**
     * Supplies initialSearchArgs to the view model factory.
     */
    private val args: BookingQuotesFragmentArgs by navArgs()


    /**
     * Navigate to the map page
     */
    private fun navigateToMap() {
        // The map-mode click is recorded before navigating.
        analytics.track(Analytics.SegmentEvents.CLICK_ON_MAP_MODE,
                        EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING))
        NavHostFragment.findNavController(this).navigate(QuoteNavigationActions.actionToBookingQuotesMap())
    }

    /**
     * Asks the activity to recreate the options menu.
     */
    private fun invalidateMenu() {
        // Makes the activity call onCreateOptionsMenu again, so the active or inactive menu
        // matches the current pageCount.
        this.activity?.invalidateOptionsMenu()
    }


    /**
     * Opens the place selection screen.
     */
    override fun showError() {
        // The picked place returns through onActivityResult under REQUEST_SELECT_PLACE.
        val intent: Intent = PlacesActivity.createIntent(requireActivity())
        startActivityForResult(intent, REQUEST_SELECT_PLACE)
    }

    /**
     * Opens external directions from the asset's latitude and longitude. It is also called after
     * the hands-free flow returns an asset.
     */
    override fun navigateToDirections(assetSummary: AssetSummary) {
        MapLauncher.openDirections(requireContext(), assetSummary.location.latitude,
                                   assetSummary.location.longitude)
    }


    override fun showDirectionsFallback(assetSummary: AssetSummary) {
        // On success, the started activity returns an AssetSummary under the extra
        // "LOCATION_TO_RETURN", and that asset's directions then open.
        val intent: Intent = HandsFreeFlowActivity.createConfigIntent(requireContext(), assetSummary)
        startActivityForResult(intent, REQUEST_SELECT_LOCATION)
    }

    /**
     * Opens the place selection screen with a shared element transition from [originator].
     */
    override fun showMoreInfo(originator: View) {
        // The options bundle carries the shared-element transition and may be null.
        val (intent: Intent, options: Bundle?) = PlacesActivity.createTransitionIntent(requireActivity(), originator)
        startActivityForResult(intent, REQUEST_SELECT_PLACE, options)
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if ((requestCode == REQUEST_SELECT_PLACE) && (resultCode == Activity.RESULT_OK)) {
            // The chosen place is stored on the view model, then the menu is rebuilt.
            val prediction = PlacesActivity.getPlaceResult(data)
            viewModel.fullPlace = prediction
            invalidateMenu()
        } else if ((requestCode == REQUEST_SELECT_LOCATION) && (resultCode == Activity.RESULT_OK)) {
            // If data is null or lacks the extra, nothing further happens.
            val assetSummary = data?.getParcelableExtra<AssetSummary>("LOCATION_TO_RETURN")
            if (assetSummary != null) {
                navigateToDirections(assetSummary = assetSummary)
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu,
                                     inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // With no pages the inactive menu is shown. For example, pageCount 3 gives
        // booking_quotes_active and pageCount 0 gives booking_quotes_inactive.
        if (viewModel.pageCount > 0) {
            inflater.inflate(R.menu.booking_quotes_active, menu)
        } else {
            inflater.inflate(R.menu.booking_quotes_inactive, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Reusing the existing binding keeps the same view tree and its bound view model when the
        // fragment returns from the back stack.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_quotes, container, false)
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.show_map -> {
                // With zero pages the map item is still consumed (returns true) but does nothing.
                if (viewModel.pageCount > 0) {
                    navigateToMap()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering on every resume means callbacks reach the fragment that is currently
        // visible.
        viewModel.listener = this
    }

    override fun onDestroyView() {
        // The identity check stops this fragment from clearing a listener that another fragment
        // sharing the activity-scoped view model has already set.
        if (viewModel.listener === this) {
            viewModel.listener = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val activity = requireActivity()
        // Scoping to the activity means the factory runs only when no instance exists yet. Later
        // calls return the existing view model, and any new initialSearchArgs are ignored.
        viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.createViewModel(args.initialSearchArgs) as T
            }
        }).get(BookingQuotesViewModel::class.java)
        // If the view model observes lifecycles, it follows the activity's lifecycle rather than
        // this fragment's.
        if (viewModel is LifecycleObserver) {
            activity.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        // The binding survives view recreation, so the view model is assigned only the first time.
        if (binding.viewModel == null) {
            binding.viewModel = viewModel
        }
        analytics.screen(Analytics.ScreenName.BOOKING)
    }

    /**
     * Opens the proposal, either through the vehicle right step or directly to the purchase preparation.
     */
    override fun openProposal(assetSummary: AssetSummary,
                              quoteProposal: QuoteProposal,
                              distance: Distance?,
                              proposalView: View) {
        // A null vehicleRight sends the user straight to purchase preparation. Otherwise the
        // vehicle right step receives it along with the same asset, proposal and distance.
        val vehicleRights = quoteProposal.vehicleRight
        if (vehicleRights == null) {
            NavHostFragment.findNavController(this).navigate(QuoteNavigationActions.actionToPreparePurchase(assetSummary,
                                                                                                                   quoteProposal,
                                                                                                                   distance))
        } else {
            NavHostFragment.findNavController(this).navigate(QuoteNavigationActions.actionToVehicleRight(assetSummary,
                                                                                                                quoteProposal,
                                                                                                                distance,
                                                                                                                vehicleRights))
        }
    }

    override fun showCarParkInfo(assetProposals: AssetQuoteProposals,
                                 originatorView: View) {
        val navController: NavController = NavHostFragment.findNavController(this)
        // The !! on startTime and endTime throws a NullPointerException if either observable has
        // no value.
        val direction = QuoteNavigationActions.actionToCarPark(assetSummary = assetProposals.assetSummary, end = viewModel.endTime.get()!!, start = viewModel.startTime.get()!!, walkingDistanceInMeters = assetProposals.distance, quoteProposals = assetProposals)
        // A view without a transition name is paired with an empty string.
        val sharedElement = ViewCompat.getTransitionName(originatorView) ?: ""
        val sharedElement1 = ViewCompat.getTransitionName(binding.datePicker) ?: ""
        val sharedElement2 = ViewCompat.getTransitionName(binding.appBar) ?: ""
        navController.navigate(direction, FragmentNavigatorExtras(originatorView to sharedElement,
                                                                   binding.datePicker to sharedElement1,
                                                                   binding.appBar to sharedElement2))
    }

    /**
     * Reopens the date picker on the bound layout.
     */
    override fun onDetached() {
        binding.datePicker.showPicker()
    }

    override fun onQuotesLoaded() {
        // Rebuilds the menu so that loaded pages switch it to the active variant.
        this.activity?.invalidateOptionsMenu()
    }

    override fun clearQuotes() {
        // This callback only records that the user chose booking dates.
        analytics.track(Analytics.SegmentEvents.USER_CHOSE_BOOKING_DATES,
                        EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING))
    }
}
