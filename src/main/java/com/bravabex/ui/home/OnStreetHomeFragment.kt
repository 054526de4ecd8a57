/*
 * Hosts the on-street home screen: it inflates a data-bound layout, attaches two view models to
 * it, and turns their callbacks into analytics events and activity launches. Both view models are
 * built in onViewCreated. The fragment registers as their navigator and sessions listener in
 * onResume and unregisters in onPause, so it receives those callbacks only while resumed. The
 * repeat-purchase callbacks each pass the selection's fields to a different OnStreetFlowActivity
 * intent builder. The sessions callback opens the session flow, either for a specific session or
 * in general.
 */
package com.bravabex.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.fps.FpsActivity
import com.bravabex.ui.onstreet.OnStreetFlowActivity
import com.bravabex.ui.session.HomeSessionsViewModel
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import home.HomeOnStreetViewModelFactory
import app.databinding.HomeOnStreetBinding
import app.parking.session.HomeSessionsViewModelFactory
import onstreet.purchase.PurchaseSelection
import javax.inject.Inject

class OnStreetHomeFragment : BaseFragment(), HomeOnStreetViewModel.Navigator, HomeSessionsViewModel.SessionsListener {

    private lateinit var binding: HomeOnStreetBinding
    private lateinit var viewModel: HomeOnStreetViewModel
    private lateinit var homeSessionsViewModel: HomeSessionsViewModel

    @Inject lateinit var factory: HomeOnStreetViewModelFactory
    @Inject lateinit var getHomeSessionsViewModel: HomeSessionsViewModelFactory
    @Inject lateinit var analytics: Analytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching it here as well would add it twice.
        binding =
            DataBindingUtil.inflate(inflater, com.bravabex.live.R.layout.fragment_home_onstreet, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing both callbacks stops the view models from starting activities through this
        // fragment while it is paused or after its view is gone.
        viewModel.setNavigator(null)
        homeSessionsViewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so both lateinit view models are already assigned when the
        // callbacks are registered and the screen event is logged.
        viewModel.setNavigator(this)
        homeSessionsViewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.ONSTREET_HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider keeps instances in this fragment's ViewModelStore, so factory.create()
        // runs only when no HomeOnStreetViewModel is stored there yet; later calls get the
        // existing instance. The cast is unchecked because the injected factory returns a concrete
        // type, not the requested T.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create() as T
            }
        }).get(HomeOnStreetViewModel::class.java).also {
            // The view model is added as a lifecycle observer only if it implements
            // LifecycleObserver; otherwise it gets no lifecycle events.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        binding.setOnStreetViewModel(viewModel)

        // Same provider pattern as above, but a separate view model that loads the user's parking
        // sessions and reports them through onSessionsLoaded.
        homeSessionsViewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getHomeSessionsViewModel.create() as T
            }
        }).get(HomeSessionsViewModel::class.java).also {
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        binding.setSessionsViewModel(homeSessionsViewModel)
    }

    override fun onViewAllClicked() {
        startActivity(FpsActivity.createIntent(requireContext()))
    }

    override fun onHelpClicked() {
        analytics.track(Analytics.SegmentEvents.PAY_ON_STREET_LINK_CLICKED)
        startActivity(OnStreetFlowActivity.createIntent(requireContext()))
    }

    override fun onActivePurchaseClicked(purchase: PurchaseSelection.ShortRateSelection) {
        analytics.track(Analytics.SegmentEvents.ONSTREET_REPEAT_PURCHASE)
        startActivity(OnStreetFlowActivity.createQuoteIntent(requireContext(), purchase.rate, purchase.zone, purchase.vehicle))
    }

    override fun onPastPurchaseClicked(purchase: PurchaseSelection.LongRateSelection) {
        analytics.track(Analytics.SegmentEvents.ONSTREET_REPEAT_PURCHASE)
        startActivity(OnStreetFlowActivity.createSubscriptionQuoteIntent(requireContext(), purchase.rate, purchase.zone, purchase.vehicle))
    }

    override fun onUpcomingPurchaseClicked(purchase: PurchaseSelection.OnlyAssetAndLocation) {
        analytics.track(Analytics.SegmentEvents.ONSTREET_REPEAT_PURCHASE)
        startActivity(OnStreetFlowActivity.createIntentWithArgs(requireContext(), purchase.assetName, purchase.location))
    }

    //Calls from HomeSessionsViewModel
    override fun onSessionsLoaded(sessions: List<ParkingSession>) {
        // A list of exactly one session opens that session by its id. Zero sessions and two or
        // more sessions both open the flow without an id. For example, size 3 takes the else
        // branch.
        startActivity(if (sessions.size == 1) {
            val session = sessions.first()
            SessionFlowActivity.createIntent(requireContext(), session.sessionId)
        } else {
            SessionFlowActivity.createIntent(requireContext())
        })
    }
}
