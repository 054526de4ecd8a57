/*
 * Builds the navigation actions that leave the GDPR update-data screen. Each companion factory
 * wraps its string argument in a private NavDirections, whose arguments getter puts it into a
 * fresh Bundle under a fixed key on every read. The action ids must exist in the navigation graph,
 * and each key must match the argument name its destination reads.
 */
package com.bravabex.ui.account.gdpr

import android.os.Bundle
import com.bravabex.live.R
import androidx.navigation.NavDirections

class AccountGdprDirections {
    private data class UpdateDataToWebViewAction(private val url: String) : NavDirections {
        override val actionId = R.id.accountGdprUpdateDataFragmentToWebViewFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
            }

        override fun toString(): String = "AccountGdprUpdateDataFragmentToWebViewFragment(url=$url)"
    }

    companion object {
        fun actionToWebView(url: String): NavDirections =
            UpdateDataToWebViewAction(url = url)

        fun actionToSuccess(
            ticketType: String,
        ): NavDirections =
            GotoSuccessAction(
                ticketType = ticketType
            )
    }

    /**
     * This action follows the same pattern as the web-view action, keyed by "ticketType" for the
     * success destination.
     */
    private data class GotoSuccessAction(private val ticketType: String) : NavDirections {
        override val actionId = R.id.gotoSuccess
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("ticketType", ticketType)
            }

        override fun toString(): String = "GotoSuccess(ticketType=$ticketType)"
    }
}
