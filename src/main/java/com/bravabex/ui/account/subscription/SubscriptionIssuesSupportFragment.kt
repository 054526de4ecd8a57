/*
 * Bottom sheet listing support topics for a subscription passed in its navigation arguments. In
 * onViewCreated it records an analytics screen and wires four buttons. Close navigates up. Cancel
 * and change plate start SupportActivity intents that carry the subscription. Other problem starts
 * a free-form intent without it.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.view.View
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.support.invoices.SupportActivity
import javax.inject.Inject
import androidx.navigation.fragment.navArgs
import subscription.ui.SubscriptionIssuesSupportFragmentArgs
import ui.base.BaseBottomSheet
import androidx.navigation.fragment.findNavController

internal class SubscriptionIssuesSupportFragment :
    BaseBottomSheet(R.layout.fragment_account_subscription_support) {

    /**
     * Must be injected before onViewCreated runs; reading this lateinit property earlier throws.
     */
    @Inject
    lateinit var analytics: Analytics
    /**
     * The navigation arguments are read lazily; the subscription is read only when a cancel or
     * plate button is clicked.
     */
    private val navArgs by navArgs<SubscriptionIssuesSupportFragmentArgs>()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_SUPPORT_TOPICS)

        view.findViewById<View>(R.id.close_button).setOnClickListener { onCloseClick(it) }
        view.findViewById<View>(R.id.cancel_action).setOnClickListener { onCancelClick(it) }
        view.findViewById<View>(R.id.change_license_plate).setOnClickListener { onChangePlateClick(it) }
        view.findViewById<View>(R.id.other_problem).setOnClickListener { onOtherProblemClick(it) }
    }

    /**
     * Navigates up from this destination; the clicked view is not used.
     */
    private fun onCloseClick(view: View) = findNavController().navigateUp()

    private fun onCancelClick(view: View) {
        startActivity(SupportActivity.factory.createCancelSubscriptionIntent(requireContext(), navArgs.subscription))
    }

    private fun onChangePlateClick(view: View) {
        startActivity(SupportActivity.factory.createChangePlateSubscriptionIntent(requireContext(), navArgs.subscription))
    }

    /**
     * Unlike the other topics, this one passes no subscription to the intent.
     */
    private fun onOtherProblemClick(view: View) {
        startActivity(SupportActivity.factory.createFreeFormIntent(requireContext()))
    }
}
