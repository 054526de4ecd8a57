/*
 * Hosts the on-street subscription quote screen and acts as its view model's listener. The view
 * model is built from the navigation arguments (zone, rate, selected vehicle) through the injected
 * factory and bound to the layout. The fragment receives callbacks only between onResume and
 * onPause, so error dialogs and navigation happen only while it is in the foreground. Continuing
 * to purchase forwards the quote and vehicle, along with the zone and rate from the arguments.
 */
package com.bravabex.ui.onstreet

import android.app.AlertDialog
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
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.live.R
import app.databinding.OnStreetQuoteBinding3
import javax.inject.Inject
import app.onstreet.OnStreetSubscriptionQuoteFragmentArgs
import app.onstreet.OnStreetSubscriptionQuoteViewModelFactory

class OnStreetSubscriptionQuoteFragment : BaseFragment(), OnStreetSubscriptionQuoteViewModel.Listener {
    private lateinit var binding: OnStreetQuoteBinding3
    @Inject lateinit var viewModelFactory: OnStreetSubscriptionQuoteViewModelFactory
    @Inject lateinit var analytics: Analytics
    private val args by navArgs<OnStreetSubscriptionQuoteFragmentArgs>()

    private lateinit var viewModel: OnStreetSubscriptionQuoteViewModel

    /**
     * Shows a one-button dialog with the given string resource; OK just dismisses it.
     */
    override fun showErrorDialog(messageId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun openPurchase(quote: ParameterizedSubscriptionQuote, vehicle: Car) {
        findNavController().navigate(GotoPreparePurchaseDirections.create(quote, vehicle, args.zone, args.rate))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_subs_quote, container, false)
        return binding.root
    }

    /**
     * Clearing the listener stops the view model from showing dialogs or navigating while the
     * fragment is not resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * viewModel is assigned in onViewCreated, which runs before the first onResume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider calls this factory only when this fragment's store has no instance
        // yet. An existing instance keeps the arguments it was first built with.
        val quoteViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(args.zone, args.rate, args.selectedVehicle) as T
            }
        }).get(OnStreetSubscriptionQuoteViewModel::class.java)
        quoteViewModel.let {
            // Uses the fragment's own lifecycle, not the view's, so an observing view model gets
            // its lifecycle events from the fragment.
            if (it is LifecycleObserver) lifecycle.addObserver(it)
            viewModel = it
        }
        // Must come after inflation in onCreateView, which assigns binding.
        binding.setViewModel(viewModel)
        analytics.screen(Analytics.ScreenName.ON_STREET_SUBS_QUOTE)
    }
}
