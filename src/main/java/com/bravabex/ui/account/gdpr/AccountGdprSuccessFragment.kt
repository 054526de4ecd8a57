/*
 * Builds the confirmation in code from a message and a close button, and records a ticket-created
 * event tagged with the ticket type passed in the navigation arguments by the screen that sent the
 * request.
 */
package com.bravabex.ui.account.gdpr

import account.gdpr.AccountGdprSuccessFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R

/**
 * Confirms that a personal data request was sent; closing goes back to the account page.
 */
class AccountGdprSuccessFragment : BaseFragment() {

    lateinit var analytics: Analytics

    private val args: AccountGdprSuccessFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.gdpr_success) })
            addView(Button(context).apply {
                setText(R.string.common_close_button)
                // Pops every destination above the account edit page but keeps that page itself,
                // since inclusive is false.
                setOnClickListener { findNavController().popBackStack(R.id.editAccountFragment, false) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the event is sent again each time the view is rebuilt,
        // for instance after a configuration change.
        analytics.track(Analytics.SegmentEvents.TICKET_CREATED, EventProperties.typeProperties(args.ticketType))
    }
}
