/*
 * Runs a web challenge page in a full-screen dialog and turns the page reaching one of three
 * outcome URLs into a ChallengeListener call. The WebViewClient matches each URL, records the exit
 * in analytics and posts an emission onto one of three subjects. The subscriptions made in
 * onResume then call the listener and dismiss on the UI scheduler. Those subscriptions live only
 * from onResume to onPause, so outcomes reach the listener only while the dialog is resumed. All
 * inputs come from the arguments Bundle written by newInstance and are read when they are used.
 */
package com.bravabex.ui.booking.purchase

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import base.BaseDialogFragment

import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.booking.ChallengeFailedException
import com.bravabex.live.R

import javax.inject.Inject

import rx.EventSubject
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider

class BookingChallengeFragment : BaseDialogFragment() {

    companion object {

        /**
         * Keys of the arguments Bundle; the uri and orderId getters and the URL client read the
         * values back through them.
         */
        private const val ARG_URI = "ARG_URI"
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_SUCCESS_URL = "ARG_SUCCESS_URL"
        private const val ARG_FAILURE_URL = "ARG_FAILURE_URL"
        private const val ARG_CANCEL_URL = "ARG_CANCEL_URL"

        /**
         * orderId may be null, and it is passed unchanged to onChallengeSucceeded.
         */
        fun newInstance(
            orderId: String?,
            challengeUri: Uri,
            successUrl: String,
            failureUrl: String,
            cancelUrl: String
        ): BookingChallengeFragment {
            // The values go into the arguments Bundle, which the fragment keeps across recreation,
            // rather than into fields.
            val fragment = BookingChallengeFragment()
            val bundle = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
                putParcelable(ARG_URI, challengeUri)
                putString(ARG_SUCCESS_URL, successUrl)
                putString(ARG_FAILURE_URL, failureUrl)
                putString(ARG_CANCEL_URL, cancelUrl)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    // Shows the loading overlay and progress bar only while a page is loading.
    class ChallengeChromeClient(
        private val overlay: View,
        private val progressBar: ProgressBar
    ) : WebChromeClient() {

        /**
         * Called again and again as a page loads; each call sets the visibility of both views from
         * the single progress value.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress 0 and 100 both mean no load is in progress, so the overlay hides at either
            // end. For example, 42 shows it and 100 hides it.
            val visibility = if (newProgress == 0 || newProgress == 100) View.GONE else View.VISIBLE
            overlay.visibility = visibility
            progressBar.visibility = visibility
            progressBar.progress = newProgress
        }
    }

    /**
     * Used in onResume, in the close handler and in the URL client, so it must be set before the
     * view is created.
     */
    @Inject
    lateinit var analytics: Analytics
    /**
     * Each matched outcome URL leads to one of the first three calls and then to dismiss;
     * onChallengeClosed comes only from the close button.
     */
    interface ChallengeListener {
        fun onChallengeSucceeded(orderId: String?)
        fun onChallengeFailed(exception: Exception)
        fun onChallengeCancelled()
        fun onChallengeClosed()
    }

    // Outcomes reported by the WebView client, delivered to the listener while resumed.
    private val successSubject = EventSubject<Unit>()
    private val failureSubject = EventSubject<Unit>()
    private val cancelSubject = EventSubject<Unit>()

    /**
     * Holds the three outcome subscriptions. clear in onPause disposes them but leaves the
     * container usable for the next onResume, which dispose would not.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * The challenge URI is required; a fragment created without newInstance fails here on first
     * access.
     */
    private val uri: Uri
        get() = requireArguments().getParcelable(ARG_URI)!!

    private val orderId: String?
        get() = requireArguments().getString(ARG_ORDER_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must hold the overlay, progress bar, WebView and toolbar ids that
        // onViewCreated looks up.
        return inflater.inflate(R.layout.dialog_booking_challenge_webview, container, false)
    }

    override fun onPause() {
        // Subscriptions are dropped on pause and recreated in onResume, so outcomes are only
        // delivered to the listener while the dialog is resumed.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        // The screen event is sent on every resume, so returning to the dialog records it again.
        analytics.screen(Analytics.ScreenName.CHALLENGE, EventProperties.urlHostProperties(uri.toString()))

        // observeOn places the listener call and dismiss on the SchedulerProvider.ui() scheduler,
        // whichever thread emits.
        disposables.plusAssign(successSubject.subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    // The listener may be absent (neither the parent fragment nor the activity
                    // implements it); the dialog is still dismissed.
                    findListener()?.onChallengeSucceeded(orderId)
                    // dismiss follows the listener call, so the listener runs while the dialog is
                    // still shown.
                    dismiss()
                })

        // The listener gets a fresh ChallengeFailedException that carries no details from the URL.
        disposables.plusAssign(failureSubject.subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    findListener()?.onChallengeFailed(ChallengeFailedException())
                    dismiss()
                })

        disposables.plusAssign(cancelSubject.subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    findListener()?.onChallengeCancelled()
                    dismiss()
                })

        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Window layout is set in onStart because the dialog window only exists after the dialog
        // has been created, and this makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loadingOverlay = view.findViewById<View>(R.id.loading_overlay)
        val progressBar = view.findViewById<ProgressBar>(R.id.webview_progress)
        val webview = view.findViewById<WebView>(R.id.webview)
        // The toolbar's navigation icon serves as the close button.
        val closeButton = view.findViewById<Toolbar>(R.id.container_close_button)

        // The dialog cannot be dismissed by back or an outside tap, so it closes only after an
        // outcome URL is seen. The close button reports closing to the listener but does not
        // dismiss the dialog itself.
        isCancelable = false
        webview.settings.javaScriptEnabled = true
        webview.webChromeClient = ChallengeChromeClient(loadingOverlay, progressBar)
        closeButton.setNavigationOnClickListener(this::onCloseClicked)

        webview.webViewClient = object : WebViewClient() {

            // These arguments are read when the client is created. newInstance always stores
            // non-null values, so the !! checks hold for dialogs built through it.
            private val successUrl = requireArguments().getString(ARG_SUCCESS_URL)!!
            private val cancelUrl = requireArguments().getString(ARG_CANCEL_URL)!!
            private val failureUrl = requireArguments().getString(ARG_FAILURE_URL)!!

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                url: String
            ): Boolean {
                // Matching is by substring and checked in the order success, failure, cancel, so a
                // URL containing both the success and failure URLs counts as success. Returning
                // true keeps the WebView from loading any of the three outcome URLs.
                if (url.contains(successUrl)) {
                    // Analytics records the reason and the challenge URI, not the URL that
                    // matched.
                    analytics.track(Analytics.SegmentEvents.CHALLENGE_EXIT, EventProperties.reasonUrlProperties("success", uri.toString()))
                    // The outcome is posted to the main looper rather than emitted inside the
                    // WebView callback, so the listener and dismiss() run after
                    // shouldOverrideUrlLoading has returned.
                    Handler().post { onSuccess() }
                } else if (url.contains(failureUrl)) {
                    analytics.track(Analytics.SegmentEvents.CHALLENGE_EXIT, EventProperties.reasonUrlProperties("error", uri.toString()))
                    // notifyFailure receives the matched URL; cancel and success take no argument.
                    Handler().post { notifyFailure(url) }
                } else if (url.contains(cancelUrl)) {
                    analytics.track(Analytics.SegmentEvents.CHALLENGE_EXIT, EventProperties.reasonUrlProperties("cancel", uri.toString()))
                    Handler().post { onCancel() }
                } else {
                    // Returning false lets the WebView load every other URL itself, which keeps
                    // the challenge flow inside the page.
                    return false
                }
                return true
            }
        }

        // Loading starts last, after both clients are attached, so the first page and every
        // redirect pass through them.
        webview.loadUrl(uri.toString())
    }

    /**
     * Unlike the outcomes, this calls the listener at once on the click rather than through a
     * subject, so it is not tied to the resumed state.
     */
    private fun onCloseClicked(view: View) {
        analytics.track(Analytics.SegmentEvents.CHALLENGE_EXIT, EventProperties.reasonUrlProperties("close", uri.toString()))
        findListener()?.onChallengeClosed()
    }

    /**
     * Looked up on each call, so it follows the current parent fragment or activity after the
     * dialog is recreated.
     */
    private fun findListener(): ChallengeListener? {
        // The parent fragment takes precedence over the activity when both implement
        // ChallengeListener.
        return parentFragment as? ChallengeListener ?: activity as? ChallengeListener
    }

    private fun notifyFailure(url: String) {
        // Only a subscription made in onResume turns this emission into a listener call.
        failureSubject.onNext(Unit)
    }

    private fun onCancel() {
        cancelSubject.onNext(Unit)
    }

    private fun onSuccess() {
        // Success hands the orderId from the arguments to the listener when the emission is
        // observed.
        successSubject.onNext(Unit)
    }

}
