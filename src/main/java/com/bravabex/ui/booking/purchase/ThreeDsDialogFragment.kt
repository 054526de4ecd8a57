/*
 * Shows a page in a full-screen WebView dialog and maps the page reaching one of three outcome
 * URLs to a Listener call. The URI and the three URLs sit in the arguments Bundle. The URLs are
 * stored as one array in the order success, failure, cancel, which onViewCreated destructures.
 * Every outcome goes through end, and so does the close button, as a cancel. end posts to the main
 * looper, dismisses, then calls the listener and onDialogDismissed; unlike
 * BookingChallengeFragment, nothing here waits for the resumed state.
 */
package com.bravabex.ui.booking.purchase

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import base.BaseDialogFragment
import com.bravabex.domain.booking.ChallengeFailedException
import com.bravabex.live.R

/**
 * Shows the bank's 3-D Secure page of a card registration (hands-free, NeoPro) and reports to
 * the parent fragment (or activity) how the page ended: success asks the caller to repeat its
 * last step, failure and cancel end the payment.
 */
class ThreeDsDialogFragment : BaseDialogFragment() {

    /**
     * Every member has a default, so callers implement the names they use: onRetry falls back to
     * onRetryClicked, showException to showError, onCancel to onPurchaseCancelled.
     */
    interface Listener {
        fun onRetry(tag: String) = onRetryClicked(tag)
        fun onRetryClicked(tag: String?) {}
        fun showException(exception: Exception) = showError(exception)
        fun showError(exception: Exception) {}
        fun onCancel() = onPurchaseCancelled()
        fun onPurchaseCancelled() {}
        /**
         * Called after every outcome, following that outcome's own call.
         */
        fun onDialogDismissed() {}
    }

    companion object {
        private const val ARG_URI = "ARG_URI"
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        /**
         * The array order is fixed by create, and the destructuring in onViewCreated relies on it.
         */
        private const val ARG_URLS = "ARG_URLS"
        /**
         * Holds profileId, registrationId and devicePlatform in that order, any of them possibly
         * null.
         */
        private const val ARG_REGISTRATION = "ARG_REGISTRATION"

        /** The pages of the app's card registrations end on these addresses. */
        val SUCCESS_URL = "https://app.example/success"
        val FAILURE_URL = "https://app.example/failure"
        val CANCEL_URL = "https://app.example/cancel"

        fun create(orderId: String?, uri: Uri, successUrl: String, failureUrl: String, cancelUrl: String) =
            ThreeDsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORDER_ID, orderId)
                    putParcelable(ARG_URI, uri)
                    putStringArray(ARG_URLS, arrayOf(successUrl, failureUrl, cancelUrl))
                }
            }

        /** A card registration's page: it ends on the app's registration addresses. */
        fun newInstance(
            handles3DSChallenge: Boolean?,
            uri: Uri,
            profileId: String?,
            registrationId: String?,
            devicePlatform: String?
        ) = create(null, uri, SUCCESS_URL, FAILURE_URL, CANCEL_URL).apply {
            // Runs after create has set the arguments, so requireArguments succeeds and the array
            // joins the same Bundle.
            requireArguments().putStringArray(ARG_REGISTRATION, arrayOf(profileId, registrationId, devicePlatform))
        }
    }

    /**
     * Looked up on each use; the parent fragment wins over the activity.
     */
    private val listener: Listener?
        get() = parentFragment as? Listener ?: activity as? Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_booking_challenge_webview, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webview = view.findViewById<WebView>(R.id.webview)
        // The !! fails for a dialog not built with create; the array elements are nullable and are
        // checked by the !! in the when.
        val (successUrl, failureUrl, cancelUrl) = requireArguments().getStringArray(ARG_URLS)!!
        isCancelable = false
        webview.settings.javaScriptEnabled = true
        webview.webChromeClient = BookingChallengeFragment.ChallengeChromeClient(
            view.findViewById(R.id.loading_overlay), view.findViewById<ProgressBar>(R.id.webview_progress))
        // Close counts as a cancel; with the default members that ends in onPurchaseCancelled.
        view.findViewById<Toolbar>(R.id.container_close_button).setNavigationOnClickListener { end { onCancel() } }
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String): Boolean {
                // Checked in the order success, failure, cancel; any other page loads in the view.
                when {
                    // tag is the fragment's tag, or an empty string when the dialog was shown
                    // without one.
                    url.contains(successUrl!!) -> end { onRetry(tag ?: "") }
                    url.contains(failureUrl!!) -> end { showException(ChallengeFailedException()) }
                    url.contains(cancelUrl!!) -> end { onCancel() }
                    else -> return false
                }
                return true
            }
        }
        webview.loadUrl(requireArguments().getParcelable<Uri>(ARG_URI).toString())
    }

    /** Dismisses, then reports, after the WebView callback has returned. */
    private fun end(report: Listener.() -> Unit) {
        // The listener is taken once, before dismissDialog, so the same target gets both calls.
        Handler(Looper.getMainLooper()).post {
            val l = listener
            dismissDialog()
            // report runs with the listener as its receiver, so end { onCancel() } calls that
            // listener's onCancel; with no listener the dialog still closes but nothing is
            // reported.
            l?.report()
            l?.onDialogDismissed()
        }
    }
}
