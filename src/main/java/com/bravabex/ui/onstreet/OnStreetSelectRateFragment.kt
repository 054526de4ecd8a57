/*
 * Hosts the rate list of a zone for a vehicle. It builds OnStreetSelectRateViewModel from the zone
 * and vehicle arguments and maps its listener calls to three destinations or a pollution dialog.
 * showRate goes to the ticketless success screen, showRateForCar to the hourly duration quote, and
 * showSubscriptionRate to the subscription quote. The listener is set in onResume and cleared in
 * onPause, so only a resumed screen navigates.
 */
package com.bravabex.ui.onstreet

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.OnStreetSelectRateBinding
import app.onstreet.OnStreetSelectRateFragmentArgs
import app.onstreet.OnStreetSelectRateViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.live.R
import javax.inject.Inject

/**
 * Rates of a zone for the chosen vehicle: a rate the vehicle's rights cover ends ticketless,
 * another opens its duration quote, a subscription opens the subscription quote.
 */
class OnStreetSelectRateFragment : BaseFragment(), OnStreetSelectRateViewModel.Listener {

    @Inject lateinit var viewModelFactory: OnStreetSelectRateViewModelFactory
    @Inject lateinit var analytics: Analytics

    private val args by navArgs<OnStreetSelectRateFragmentArgs>()
    private lateinit var binding: OnStreetSelectRateBinding
    private lateinit var viewModel: OnStreetSelectRateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_select_rate, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.ON_STREET_RATES)
        // The factory always builds from args.zone and args.vehicle, whatever class is asked for.
        // The provider reuses that instance after a configuration change.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.zone, args.vehicle) as T
        })[OnStreetSelectRateViewModel::class.java]
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun showRate(rate: OnStreetZoneRate, zone: OnStreetZone) {
        // Only the zone and rate are passed; this destination takes no vehicle.
        findNavController().navigate(OnStreetQuoteDirections.actionGoToTicketLessSuccess(zone, rate))
    }

    override fun showRateForCar(rate: OnStreetZoneRate, zone: OnStreetZone, car: Car) {
        // The zone's name goes first, followed by the zone, rate and car that the duration model
        // is built from.
        findNavController().navigate(OnStreetQuoteDirections.actionGoToQuoteHourlyFragment(zone.name, zone, rate, car))
    }

    /**
     * Subscription rates have their own type, OnStreetSubscriptionZoneRate, which is the rate type
     * the subscription quote model takes.
     */
    override fun showSubscriptionRate(rate: OnStreetSubscriptionZoneRate, zone: OnStreetZone, car: Car) {
        findNavController().navigate(OnStreetQuoteDirections.actionGoToQuoteSubFragment(zone, rate, car))
    }

    /**
     * Shows the title and description as given, with one OK button that only closes the dialog.
     */
    override fun showPollutionDescription(title: String, description: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }
}
