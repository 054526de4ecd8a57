/*
 * Hosts the parking home screen: it inflates a data-bound layout whose Compose area draws
 * HomeParkingContent from the parking view model. A second view model reports parking sessions. As
 * in the on-street screen, both view models are built in onViewCreated. Their navigator and
 * listener are set in onResume and cleared in onPause, so clicks and session results reach the
 * fragment only while it is resumed. Each promo or link callback logs an analytics event tagged
 * with the PARKING_HOME screen. It then starts an activity, opens a URL, or sends a local intent.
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
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.event.ListEventsActivity
import com.bravabex.ui.session.HomeSessionsViewModel
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import app.events.LinkEventItem
import app.events.TimedEventItem
import home.HomeParkingViewModelFactory
import home.HomeParkingContent
import app.databinding.HomeBinding2
import app.parking.session.HomeSessionsViewModelFactory
import app.ui.dialogs.HtmlDialogs
import compose.theme.AppTheme
import extensions.BrowserUtils.openUrl
import javax.inject.Inject

class ParkingHomeFragment : BaseFragment(), HomeParkingViewModel.Navigator, HomeSessionsViewModel.SessionsListener {

    private lateinit var binding: HomeBinding2
    private lateinit var viewModel: HomeParkingViewModel
    private lateinit var homeSessionsViewModel: HomeSessionsViewModel

    @Inject lateinit var factory: HomeParkingViewModelFactory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var getHomeSessionsViewModel: HomeSessionsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, com.bravabex.live.R.layout.fragment_home_parking, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Both callbacks are cleared together so that neither view model can launch screens or
        // dialogs from a paused fragment.
        viewModel.setNavigator(null)
        homeSessionsViewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
        homeSessionsViewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.PARKING_HOME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider reuses a stored HomeParkingViewModel if this fragment already has one, so
        // the injected factory is called only for a new instance.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create() as T
            }
        }).get(HomeParkingViewModel::class.java).also {
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        binding.setParkingViewModel(viewModel)

        homeSessionsViewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return getHomeSessionsViewModel.create() as T
            }
        }).get(HomeSessionsViewModel::class.java).also {
            // Registration depends on a runtime check; a view model that does not implement
            // LifecycleObserver receives no lifecycle events.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        binding.setSessionsViewModel(homeSessionsViewModel)

        // setContent must follow the viewModel assignment above, because the composable reads the
        // lateinit property when it is first composed.
        with(binding.composeView) {
            setContent {
                AppTheme {
                    HomeParkingContent(viewModel)
                }
            }
        }
    }

    override fun onPromoAdClicked() {
        analytics.track(Analytics.SegmentEvents.SUBSCRIBE_LINK_CLICKED)
        startActivity(SubscriptionActivity.createQuotesIntent(requireContext()))
    }

    override fun onLearnMoreClicked() {
        // The nullable-screen variant carries only the screen name, while the promo callbacks
        // below also pass the event's subtitle or tracking name.
        analytics.track(Analytics.SegmentEvents.ALL_EVENT_CLICKED,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.PARKING_HOME))
        startActivity(ListEventsActivity.createIntent(requireContext()))
    }

    override fun onPromoRetryClicked() {
        analytics.track(Analytics.SegmentEvents.BOOK_PARKING_STREET_LINK_CLICKED)
        startActivity(BookingFlowActivity.createQuotesIntent(requireContext()))
    }

    override fun openPromoDetails(event: LinkEventItem) {
        analytics.track(Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.PARKING_HOME, event.subtitle))
        // The URL comes from the event item and opens through the shared browser helper, not
        // through an activity in this app.
        openUrl(requireContext(), event.url)
    }

    override fun openPromoWebView(event: TimedEventItem) {
        analytics.track(Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.PARKING_HOME, event.subtitle))
        startActivity(BookingFlowActivity.createSoldeVikIntent(requireContext(), event))
    }

    override fun openLocalIntent(event: LocalIntentEvent) {
        analytics.track(Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.PARKING_HOME, event.trackingName))
        // With a pre-popup, sending the intent is deferred to the dialog's callback instead of
        // happening at once. If no action label is set, the dialog falls back to the dialog_ok
        // string. The click is tracked before either branch, so it is logged even if the dialog is
        // dismissed.
        if (event.prePopup != null) {
            HtmlDialogs.showHtmlDialog(
                requireContext(),
                event.offerName,
                event.prePopup,
                event.prePopupActionName ?: R.string.dialog_ok
            ) {
                event.intent.send()
            }
        } else {
            event.intent.send()
        }
    }

    //Calls from HomeSessionsViewModel
    override fun onSessionsLoaded(sessions: List<ParkingSession>) {
        // One session opens straight to that session's id; any other count, including none, opens
        // the general session flow.
        startActivity(if (sessions.size == 1) {
            val session = sessions.first()
            SessionFlowActivity.createIntent(requireContext(), session.sessionId)
        } else {
            SessionFlowActivity.createIntent(requireContext())
        })
    }
}
