/*
 * Builds NavDirections for the goToWebView action, carrying one URL.
 */
package com.bravabex.ui.tos

import android.os.Bundle
import com.bravabex.live.R

class WebViewNavActions {

    private data class GoToWebView(
        private val url: String,
    ) : androidx.navigation.NavDirections {
        override val actionId: Int = R.id.goToWebView
        /**
         * A new Bundle is built on every read, with the URL stored under the key "url".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
            }
    }

    companion object NavActionFactory {

        fun createGoToWebView(url: String): androidx.navigation.NavDirections {
            return GoToWebView(url)
        }
    }

}
