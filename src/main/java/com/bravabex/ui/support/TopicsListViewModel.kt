/*
 * Builds the support menu for one topic type and turns taps into navigator calls. When the
 * observed lifecycle reaches ON_CREATE, onCreate picks a list of actions for the topic type and
 * stores it in an observable field that the layout reads through getItems. Each action's click
 * calls the matching navigator method, but only while a navigator is set. For example,
 * SUBSCRITPION_ONSTREET_ONGOING yields change plate then other, and tapping the first calls
 * navigateToChangePlate.
 */
package com.bravabex.ui.support

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import app.ui.base.BaseViewModel

class TopicsListViewModel
constructor(private val topicType: SupportTopicType) : BaseViewModel(), LifecycleObserver {
    // Stays null until setNavigator is called; while it is null, every click handler does nothing.
    private var navigator: TopicsListNavigator? = null

    // Observable so that setting a new list updates the bound layout.
    private val menuItems = ObservableField<List<DiffItem>>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Every branch ends with the "other" action, so at least one item is always shown.
        when (topicType) {
            // Ongoing or past bookings, and past on-demand or subscription orders, offer an
            // invoice problem action.
            SupportTopicType.BOOKING_ONGOING,
            SupportTopicType.ONDEMAND_OFFSTREET_PAST,
            SupportTopicType.BOOKING_PAST,
            SupportTopicType.SUBSCRITPION_OFFSTREET_PAST,
            SupportTopicType.SUBSCRITPION_ONSTREET_PAST,
            SupportTopicType.ONDEMAND_ONSTREET_PAST -> {
                menuItems.set(listOf(
                    ActionViewModel(
                        text = R.string.got_problem_with_invoice,
                        onClick = ::onInvoiceProblemClicked
                    ),
                    ActionViewModel(
                        text = R.string.other,
                        onClick = ::onOtherClick
                    )
                ))
            }
            // Off-street subscriptions that are ongoing or upcoming can be cancelled.
            SupportTopicType.SUBSCRITPION_OFFSTREET_ONGOING,
            SupportTopicType.SUBSCRITPION_OFFSTREET_UPCOMMING -> {
                menuItems.set(listOf(
                    ActionViewModel(
                        text = R.string.cancel_sub_title,
                        onClick = ::onCancelSubClicked
                    ),
                    ActionViewModel(
                        text = R.string.other,
                        onClick = ::onOtherClick
                    )
                ))
            }
            // An ongoing on-street subscription offers a plate change instead of cancellation.
            SupportTopicType.SUBSCRITPION_ONSTREET_ONGOING -> {
                menuItems.set(listOf(
                    ActionViewModel(
                        text = R.string.change_plate_title_onstreet,
                        onClick = ::onChangePlateClicked
                    ),
                    ActionViewModel(
                        text = R.string.other,
                        onClick = ::onOtherClick
                    )
                ))
            }
            else -> {
                // Any topic type not listed above gets only the "other" action.
                menuItems.set(listOf(
                    ActionViewModel(
                        text = R.string.other,
                        onClick = ::onOtherClick
                    )
                ))
            }
        }
    }

    // Returns the field itself rather than a copy, so the binding sees later sets.
    fun getItems() = menuItems

    private fun onCancelSubClicked() {
        navigator?.navigateToCancelSubscription()
    }

    private fun onInvoiceProblemClicked() {
        navigator?.navigateToInvoiceSupport()
    }

    private fun onOtherClick() {
        navigator?.navigateToOtherSupport()
    }

    private fun onChangePlateClicked() {
        navigator?.navigateToChangePlate()
    }

    // The fragment sets itself here on resume and clears this to null on pause.
    fun setNavigator(navigator: TopicsListNavigator?) {
        this.navigator = navigator
    }

    // Implemented by the screen that hosts the menu. Each method matches one menu action.
    interface TopicsListNavigator {

        fun navigateToCancelSubscription()

        fun navigateToInvoiceSupport()

        fun navigateToChangePlate()

        fun navigateToOtherSupport()
    }
}
