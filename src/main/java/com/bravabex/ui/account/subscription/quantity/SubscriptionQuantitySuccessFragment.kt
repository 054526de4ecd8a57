/*
 * Shows the Compose success screen, whose callback finishes the host activity, and records a
 * screen view for the quantity success step.
 */
package com.bravabex.ui.account.subscription.quantity

import android.os.Bundle
import android.view.View
import com.bravabex.analytics.Analytics
import ui.commons.ComposeFragmentBase

class SubscriptionQuantitySuccessFragment : ComposeFragmentBase() {

    /**
     * Must be assigned before onViewCreated, because reading it unset throws.
     */
    lateinit var analytics: Analytics

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setComposeContent {
            SuccessScreen {
                activity?.finish()
            }
        }
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_QUANTITY_SUCCESS)
    }
}
