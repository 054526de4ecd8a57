/*
 * Hosts the duration step. It builds OnStreetQuoteViewModel from the zone, rate and vehicle in its
 * navigation arguments and turns the model's listener calls into navigation or a dialog. The
 * listener is attached only between onResume and onPause, so calls outside that window reach
 * nothing. The purchase step receives the title, zone, rate and vehicle passed through unchanged,
 * plus the asset summary, proposal and picked duration.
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
import app.databinding.OnStreetQuoteBinding
import app.onstreet.OnStreetQuoteFragmentArgs
import app.onstreet.OnStreetQuoteViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import javax.inject.Inject
import org.threeten.bp.Duration

/**
 * Duration step of the on-street flow: a default proposal or a picked duration leads to the
 * purchase screen.
 */
class OnStreetQuoteFragment : BaseFragment(), OnStreetQuoteViewModel.Listener {

    @Inject lateinit var viewModelFactory: OnStreetQuoteViewModelFactory
    @Inject lateinit var analytics: Analytics

    private val args by navArgs<OnStreetQuoteFragmentArgs>()
    private lateinit var binding: OnStreetQuoteBinding
    private lateinit var viewModel: OnStreetQuoteViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_quote, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.ON_STREET_DURATION)
        // After a configuration change the provider returns the stored model instead of calling
        // create again, so the arguments are read only on first creation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.selectedZone, args.selectedRate, args.selectedVehicle) as T
        })[OnStreetQuoteViewModel::class.java]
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

    /**
     * userDuration is null when a default proposal was tapped, and holds the picked duration after
     * submit.
     */
    override fun openPurchase(assetSummary: AssetSummary, proposal: QuoteProposal, userDuration: Duration?) {
        findNavController().navigate(GotoOnstreetPurchaseDirections.actionGotoOnstreetPurchase(
            args.title, args.selectedZone, args.selectedRate, args.selectedVehicle, assetSummary, proposal, userDuration))
    }

    override fun changeVehicle() {
        // Only the title and zone are kept; the current rate and vehicle are not passed back.
        findNavController().navigate(OnStreetDirections.gotoOnStreetVehicle(args.title, args.selectedZone))
    }

    /**
     * Shows the rate's traffic ticket description as given, with a single OK button that only
     * closes the dialog.
     */
    override fun showTrafficTicketDescription(description: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(description)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }
}
