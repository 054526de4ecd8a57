/*
 * Handles an event deep link. The intent data is parsed by the extractor, and the factory builds
 * the view model from the result. The view model then calls back through Navigator to choose a
 * booking screen. Both targets pass through openDeepLinkTarget, which either opens the booking
 * screen directly or starts the login flow with a pending intent for home followed by that screen.
 * The navigator is attached in onCreate and onResume and detached in onPause.
 */
package com.bravabex.ui.booking.event

import ui.base.BaseLoginActivity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.data.deeplinks.EventDeepLinkExtractor
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import app.databinding.StatusBinding
import app.booking.event.EventDeepLinkHandlerViewModelFactory
import app.events.TimedEventItem
import app.util.withFlag

class EventDeepLinkHandlerActivity : BaseLoginActivity(), EventDeepLinkHandlerViewModel.Navigator {

    /**
     * Must be assigned before onCreate, which reads it together with deeplinkExtractor.
     */
    lateinit var viewModelFactory: EventDeepLinkHandlerViewModelFactory

    lateinit var viewModel: EventDeepLinkHandlerViewModel

    lateinit var deeplinkExtractor: EventDeepLinkExtractor

    lateinit var analytics: Analytics

    override fun navigateWithoutEvent(openOnLoad: Boolean) {
        // Without an event, the link opens the plain quotes screen.
        openDeepLinkTarget(BookingFlowActivity.createQuotesIntent(this), openOnLoad)
    }

    override fun navigateToEvent(
        openOnLoad: Boolean,
        event: TimedEventItem,
        latitude: Float,
        longitude: Float,
        searchText: String?
    ) {
        openDeepLinkTarget(
            BookingFlowActivity.createSoldeVikIntent(this, event, latitude, longitude, searchText),
            openOnLoad
        )
    }

    private fun openDeepLinkTarget(intent: Intent, openOnLoad: Boolean) {
        if (openOnLoad) {
            // The booking screen is started as the only intent in the built stack.
            TaskStackBuilder.create(this)
                .addNextIntent(intent)
                .startActivities()
        } else {
            // CLEAR_TASK with NEW_TASK makes home the root of a fresh task when the pending intent
            // fires, with the booking screen above it.
            val homeIntent = HomeActivity.createIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            // Request code 1 with FLAG_UPDATE_CURRENT means a matching existing pending intent
            // gets these extras instead of a new one being made.
            val pendingIntent = PendingIntent.getActivities(
                this, 1,
                arrayOf(homeIntent, intent),
                withFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            startActivity(LoginFlowActivity.createIntent(this, pendingIntent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<StatusBinding>(
            this,
            R.layout.activity_global_deeplink_handler
        )

        // Null when the intent has no data, and that null is passed to the factory.
        val deepLink = intent.data?.let { deeplinkExtractor.extract(it) }

        val viewModel = ViewModelProvider(
            this@EventDeepLinkHandlerActivity,
            object : ViewModelProvider.Factory {
                // modelClass is ignored; ViewModelProvider keeps the instance, so after a
                // configuration change the same view model comes back and the factory is not
                // called again.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel(deepLink) as T
                }
            }
        ).get(EventDeepLinkHandlerViewModel::class.java)

        // Registered with the lifecycle only if the view model implements LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        this.viewModel = viewModel
        this.viewModel.setNavigator(this)

        binding.setViewModel(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused, so navigation callbacks cannot start screens from the background;
        // onResume attaches it again.
        viewModel.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }
}
