/*
 * Shows a fixed confirmation layout after an on-street session has been stopped. It records a
 * screen event whenever its view is created, and its one button leaves for the purchases list.
 */
package com.bravabex.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.order.listing.OrderPage
import base.BaseFragment
import javax.inject.Inject

class SessionClosedSuccessFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Finishing the host activity after starting HomeActivity keeps this confirmation from staying
     * beneath it. If the fragment is detached, the safe call finishes nothing.
     */
    private fun openPurchases() {
        startActivity(
            HomeActivity.createMyPurchaseIntent(
                requireContext(),
                OrderPage.PURCHASES
            )
        )
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_onstreet_close_success, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view records the screen again.
        analytics.screen(ScreenName.ON_STREET_STOP_SUCCESS)
        view.findViewById<View>(R.id.goto_my_purchases)
            .setOnClickListener {
                openPurchases()
            }
    }
}
