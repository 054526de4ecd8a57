/*
 * Builds the choice screen in code as a vertical list with one button per request type, each
 * paired with the directions it navigates to, and sends a screen event whenever the page comes
 * back to the front.
 */
package com.bravabex.ui.account.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R

/**
 * The personal data requests the user can make: a copy, a correction, a deletion or another one.
 */
class AccountGdprRouterFragment : BaseFragment() {

    lateinit var analytics: Analytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOf(
                R.string.gdpr_get_title to GdprDirections.getAction(),
                R.string.gdpr_update_title to GdprDirections.updateAction(),
                R.string.gdpr_delete_title to GdprDirections.fetchAction(),
                R.string.gdpr_other_title to GdprDirections.otherAction(),
            ).forEach { (title, action) -> addView(option(title, action)) }
        }

    /**
     * Each button keeps its own directions object, built once when the view is created, and
     * navigates with it on every click.
     */
    private fun option(title: Int, action: NavDirections) = Button(requireContext()).apply {
        setText(title)
        setOnClickListener { findNavController().navigate(action) }
    }

    override fun onResume() {
        super.onResume()
        // Sent in onResume rather than onViewCreated, so coming back from a request screen counts
        // as a new view of the page.
        analytics.screen(Analytics.ScreenName.GDPR_ROUTER)
    }
}
