/*
 * Hosts the Compose event list screen and handles what happens when an event is picked. onCreate
 * builds the AllEventsViewModel through an injected factory, registers it as a lifecycle observer
 * so its ON_CREATE load runs, and sets the screen content. The activity acts as the view model's
 * listener only between onResume and onPause. Each selection is tracked in analytics before it
 * opens a booking flow, a browser or a pending intent.
 */
package com.bravabex.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.LinkEventItem
import app.events.TimedEventItem
import app.ui.dialogs.HtmlDialogs
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import javax.inject.Inject
import ui.commons.DaggerComposeActivity
import ui.event.AllEventsViewModelFactory
import extensions.BrowserUtils

class ListEventsActivity : DaggerComposeActivity(), AllEventsViewModel.EventActionListener {

    @Inject
    lateinit var factory: AllEventsViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: AllEventsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The anonymous factory ignores modelClass and always returns factory.create(), so the
        // unchecked cast holds only for the AllEventsViewModel requested below.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return (factory.create() as T)
                }
            }
        ).get(com.bravabex.ui.event.AllEventsViewModel::class.java)

        // The check always passes because AllEventsViewModel implements LifecycleObserver. Adding
        // the observer is what lets it receive ON_CREATE and start its first load.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver((viewModel as LifecycleObserver))
        }
        setContent {
            ListEventsScreen(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener while paused means selections made off screen are dropped.
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
        analytics.screen(Analytics.ScreenName.EVENT_LIST)
    }

    override fun onLocalIntentSelected(event: LocalIntentEvent) {
        analytics.track(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.EVENT_LIST, event.subtitle)
        )
        // With a pre-popup, the intent is sent from the dialog's callback, and the action is
        // labelled prePopupActionName or, by default, the OK string. Without one, it is sent at
        // once.
        if (event.prePopup != null) {
            HtmlDialogs.showHtmlDialog(this, event.offerName, event.prePopup, event.prePopupActionName ?: R.string.dialog_ok) {
                event.intent.send()
            }
        }else {
            event.intent.send()
        }
    }

    override fun onOfferSelected(offer: TimedEventItem) {
        analytics.track(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.EVENT_LIST, offer.subtitle))
        startActivity(BookingFlowActivity.createSoldeVikIntent(this, offer))
    }

    override fun onExternalEventSelected(offer: LinkEventItem) {
        analytics.track(
            Analytics.SegmentEvents.PROMO_OFFER_CLICKED,
            EventProperties.screenEventProperties(Analytics.ScreenName.EVENT_LIST, offer.subtitle))
        BrowserUtils.openUrl(this, offer.url)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, ListEventsActivity::class.java)
    }
}
