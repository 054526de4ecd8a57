/*
 * Runs a full-screen dialog that adds a payment card through a web challenge page and reports the
 * outcome to a PaymentListener. onViewCreated binds the views and builds the AddPaymentViewModel
 * from the browser size and user agent. It also installs WebView clients that turn redirect URLs
 * into polling, an error dialog or a close. onResume subscribes to the view model's completion
 * URL, loading, payment-source and error streams, and onPause clears them, so this UI reacts only
 * while resumed. Closing goes through closeSubject, so the listener hears of it before
 * dismissDialog runs.
 */
package app.payment.addcard

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Point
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
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import extensions.BrowserUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.card.CardAddedMaxLimitReachException
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.payment.AddPaymentViewModel
import com.bravabex.ui.commons.ActionViewModel
import app.databinding.BaseItemBinding
import errors.ErrorMapper
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import logging.log
import rx.EventSubject as RxBus
import schedulers.SchedulerProvider
import toast.Toaster
import views.interceptTouches

/**
 * Both injected fields are read from onViewCreated onward, so injection has to be done by then.
 */
class AddPaymentCardDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(): AddPaymentCardDialog = AddPaymentCardDialog()
    }

    /**
     * onPaymentClosed is sent when the user closes or cancels the challenge. onCardSaved is sent
     * once a payment source arrives, just before the dialog dismisses itself.
     */
    interface PaymentListener {
        fun onPaymentClosed()
        fun onCardSaved(userRegisteredPaymentSource: UserRegisteredPaymentSource)
    }

    // Falls back to the parent fragment or the activity when no listener was set
    private var listener: PaymentListener? = null
        get() = field ?: parentFragment as? PaymentListener ?: activity as? PaymentListener

    /**
     * A listener set here wins over the parent fragment or activity, and passing null brings that
     * fallback back.
     */
    fun setListener(listener: PaymentListener?) {
        this.listener = listener
    }

    // dependencies
    @Inject lateinit var viewModelFactory: AddPaymentViewModelFactory
    @Inject lateinit var analytics: Analytics

    // view model
    private lateinit var viewModel: AddPaymentViewModel
    /**
     * Holds the last non-blank completion URL loaded into the WebView. It is read only by the
     * CHALLENGE_EXIT analytics events to report which page the user left, and stays null if no URL
     * has arrived yet.
     */
    private var challengeUrl: String? = null

    // views
    private lateinit var touchBlocker: View
    private lateinit var paymentWebView: WebView
    private lateinit var closeToolbar: Toolbar
    private lateinit var webviewProgress: ProgressBar
    private lateinit var progressBar: ProgressBar

    // RxBus
    private val closeSubject = RxBus<Unit>()

    // Subscriptions
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_add_credit_card, container, false)
    }

    /**
     * Pauses the WebView and drops every view-model and close subscription. onResume creates them
     * again, so an event emitted in between reaches this dialog only if its stream delivers it
     * again to the new subscriber.
     */
    override fun onPause() {
        paymentWebView.onPause()
        disposables.clear()
        super.onPause()
    }

    /**
     * viewModel and paymentWebView are lateinit and assigned in onViewCreated, which runs before
     * onResume, so this method depends on that order.
     */
    override fun onResume() {
        super.onResume()
        paymentWebView.onResume()

        // View Model Subscription
        val challengeDisposable = viewModel.completionUrl
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { redirectUrl ->
                val url = redirectUrl.value
                // A blank or absent URL only hides the WebView with INVISIBLE, which keeps its
                // layout space and leaves whatever page it last loaded.
                if (!url.isNullOrBlank()) {
                    // The URL is stored before loading so that exit events fired from this page
                    // can cite it.
                    challengeUrl = url
                    analytics.screen(
                        screenName = ScreenName.CHALLENGE,
                        properties = EventProperties.urlHostProperties(url)
                    )
                    paymentWebView.apply {
                        visibility = View.VISIBLE
                        loadUrl(url)
                    }
                } else {
                    paymentWebView.visibility = View.INVISIBLE
                }
            }
        disposables += challengeDisposable

        // Loading Subscription
        val progressDisposable = viewModel.loading
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { isLoading ->
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        disposables += progressDisposable

        // Success Subscription
        val successDisposable = viewModel.paymentSource
            .subscribeOn(SchedulerProvider.io())
            .filter { it.isPresent }
            .observeOn(SchedulerProvider.ui())
            .subscribe { userRegisteredPaymentSource ->
                onCardAdded(userRegisteredPaymentSource.value!!)
            }
        // The isPresent filter above lets only present values through, which is what the value!!
        // in the success handler relies on. The error stream below uses the same pattern.
        disposables += successDisposable

        // Error Subscription
        val errorDisposable = viewModel.error
            .subscribeOn(SchedulerProvider.io())
            .filter { it.isPresent }
            .observeOn(SchedulerProvider.ui())
            .subscribe { throwable ->
                showPaymentError(throwable.value!!)
            }
        disposables += errorDisposable

        // RxBus Subscriptions
        val closeSubscription = closeSubject
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Notify watchers then dismiss dialog
                listener?.onPaymentClosed()
                // The listener is notified before dismissDialog, so the getter's
                // parentFragment/activity fallback is read before the dialog goes away.
                dismissDialog()
            }
        disposables += closeSubscription
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen. This is done in onStart because the
        // dialog and its window exist by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full display size in pixels, used only to size the browser handed to the view model.
        val displaySize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(displaySize)

        // ViewIds
        touchBlocker = view.findViewById(R.id.touch_blocker)
        paymentWebView = view.findViewById(R.id.payment_webview)
        closeToolbar = view.findViewById(R.id.container_close_button)
        webviewProgress = view.findViewById(R.id.webview_progress)
        progressBar = view.findViewById(R.id.progress)

        // Configs
        touchBlocker.interceptTouches(true)
        // r is subtracted from both width and height. For example, an inset of 16px gives r = 32,
        // so a 1080×2340 display yields a browser width of 1048 and a height of 2308.
        val r = (resources.getDimension(R.dimen.appcompat_dialog_background_inset).toInt()) *2

        // create runs only when no AddPaymentViewModel is already stored for this fragment, so the
        // size and user agent come from the first creation. The cast is unchecked because
        // modelClass is ignored.
        viewModel = ViewModelProvider(this,  object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(
                    browserScreenHeight = displaySize.y - r,
                    browserScreenWidth = displaySize.x - r,
                    browserUserAgent = paymentWebView.settings.userAgentString
                ) as T
            }

        }).get(AddPaymentViewModel::class.java).apply {
            (this as? LifecycleObserver)?.let {
                // A view model that is also a LifecycleObserver is attached to the fragment's
                // lifecycle, not the view's, so its callbacks follow the fragment.
                lifecycle.addObserver(it)
            }
        }

        // WebView Settings
        paymentWebView.settings.apply {
            // Lets the challenge page run scripts and call window.open without a user gesture.
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        // Observe events
        closeToolbar.setNavigationOnClickListener {
            // Logs the exit with reason "close" and the current challengeUrl, which may still be
            // null, then takes the shared close path.
            analytics.track(
                event = SegmentEvents.CHALLENGE_EXIT,
                properties = EventProperties.reasonUrlProperties(
                    reason = "close", url = challengeUrl
                )
            )
            emitClose()
        }

        paymentWebView.webChromeClient = object :  WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // A value of 100 counts as fully loaded: the bar hides and touchBlocker is
                // removed. Any lower value updates the bar and shows touchBlocker over the page
                // again.
                if (newProgress == 100) {
                    webviewProgress.visibility = View.INVISIBLE
                    touchBlocker.visibility = View.GONE
                } else {
                    webviewProgress.progress = newProgress
                    webviewProgress.visibility = View.VISIBLE
                    touchBlocker.visibility = View.VISIBLE
                }
            }
        }
        paymentWebView.webViewClient = object : WebViewClient() {
            // Branches are checked in order, so the success, failure and cancel prefixes win over
            // the link checks. Every matched branch returns true, which stops the WebView from
            // loading that URL itself. Unmatched URLs get the default handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    url.startsWith(viewModel.successUrl) -> {
                        val redirectPath: Long? = try {
                            val uri = Uri.parse(url)
                            // The query parameter named by viewModel.redirectUrl is read as a
                            // Long. A value of 42 gives 42, while "abc", a missing parameter or a
                            // parse exception gives null. pollPaymentStatus is still called with
                            // that null.
                            uri.getQueryParameter(viewModel.redirectUrl)?.toLongOrNull()
                        } catch (e: Exception) {
                            log(e)
                            null
                        }

                        analytics.track(
                            event = SegmentEvents.CHALLENGE_EXIT,
                            properties = EventProperties.reasonUrlProperties(
                                reason = "success", url = challengeUrl
                            )
                        )

                        // Run on UI
                        Handler().post {
                            // Handler() binds to the current thread's looper, so posting runs the
                            // poll after shouldOverrideUrlLoading has returned.
                            viewModel.pollPaymentStatus(redirectPath)
                        }
                    }
                    url.startsWith(viewModel.failureUrl) -> {

                        analytics.track(
                            event = SegmentEvents.CHALLENGE_EXIT,
                            properties = EventProperties.reasonUrlProperties(
                                reason = "error", url = challengeUrl
                            )
                        )

                        // Run on UI
                        Handler().post {
                            // Gets the full failure URL so the error code can be read from its
                            // query.
                            showChallengeError(url)
                        }
                    }
                    url.startsWith(viewModel.cancelUrl) -> {
                        analytics.track(
                            event = SegmentEvents.CHALLENGE_EXIT,
                            properties = EventProperties.reasonUrlProperties(
                                reason = "cancel", url = challengeUrl
                            )
                        )

                        // Run on UI
                        Handler().post {
                            // Cancel shares the toolbar's close path, so the listener gets
                            // onPaymentClosed before the dismissal.
                            emitClose()
                        }
                    }
                    // Terms and privacy links open outside the WebView through BrowserUtils. With
                    // no context the link is swallowed, yet true is still returned.
                    url.contains("terms-and-conditions") -> {
                        context?.let { context ->
                            BrowserUtils.openUrl(context, url)
                        }
                    }
                    url.contains("privacy-policy") -> {
                        context?.let { context ->
                            BrowserUtils.openUrl(context, url)
                        }
                    }
                    else -> return super.shouldOverrideUrlLoading(view, url)
                }

                return true
            }
        }

        // ADD_CREDIT_CARD is logged on each view creation, while CHALLENGE is logged once per
        // completion URL.
        analytics.screen(screenName = ScreenName.ADD_CREDIT_CARD)
    }

    // Internal
    private fun emitClose() {
        // The emission is handled by the close subscription that onResume sets up.
        closeSubject.onNext(Unit)
    }

    /**
     * A timeout offers Wait, which polls again with no redirect path, or Cancel. The card-limit
     * error offers only OK. Any other error shows the ErrorMapper text, and Retry reruns
     * viewModel.onCreate(). Cancel and OK call dismissDialog directly, so onPaymentClosed is not
     * sent.
     */
    private fun showPaymentError(throwable: Throwable) {
        log(throwable)
        when(throwable) {
            is TimeoutException -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.add_payment_card_taking_awhile_title)
                    .setMessage(R.string.add_payment_card_taking_awhile)
                    .setPositiveButton(R.string.common_wait) { _, _ ->
                        viewModel.pollPaymentStatus()
                    }
                    .setNegativeButton(R.string.dialog_cancel) { _, _ -> dismissDialog()
                    }
                    .show()
            }
            is CardAddedMaxLimitReachException -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.add_payment_card_failed)
                    .setMessage(R.string.credit_card_adding_limit_reach)
                    .setPositiveButton(R.string.dialog_ok) { _, _ -> dismissDialog()
                    }
                    .show()
            }
            else -> { // Fail
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.add_payment_card_failed)
                    .setMessage(ErrorMapper.message(throwable))
                    .setPositiveButton(R.string.common_retry) { _, _ ->
                        viewModel.onCreate()
                    }
                    .setNegativeButton(R.string.dialog_cancel) { _, _ -> dismissDialog()
                    }
                    .show()
            }
        }
    }

    private fun showChallengeError(request: String) {
        val cardErrorCode: String? = try {
            // The error code is read from the first errorInfo entry of the failure URL's query. It
            // is null when absent, and a parse failure is logged and recorded instead of thrown.
            Uri.parse(request).getQueryParameter("info[errorInfo][0]")
        } catch (e: Exception) {
            log(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        // "Remote system error" shows the generic failure text with retry.
        // "cardNumber/recurringPAN" says the card is already added and offers only Close. Any
        // other value, null included, shows the invalid-card text with retry.
        val (message, canRetry) = when(cardErrorCode) {
            "Remote system error" -> R.string.add_payment_card_failed to true
            "cardNumber/recurringPAN" -> R.string.add_payment_card_already_added to false // Special Case
            else -> R.string.add_payment_card_invalid to true
        }

        // A separate plain Dialog is shown on top of this one. Only outside taps are blocked from
        // closing it.
        val dialog = Dialog(requireContext())
        val binding = DataBindingUtil.inflate<BaseItemBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_empty_state,
            null,
            false
        )

        val action = ActionViewModel(
            text = if (canRetry) R.string.common_retry else R.string.common_close_button, {
            // Retry reruns viewModel.onCreate() and then dismisses. Close dismisses only this
            // error dialog and leaves the card dialog open.
            if (canRetry) {
                viewModel.onCreate()
            }
            dialog.dismiss()
        })

        binding.model = InfoActionItem(
            titleRes = message,
            imageRes = R.drawable.img_card_adding_error,
            actions = listOf(action)
        )

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Tracks CARD_ADDED with the card type, shows a long toast, hands the source to the listener
     * and then dismisses. onPaymentClosed is not sent on this path.
     */
    private fun onCardAdded(userRegisteredPaymentSource: UserRegisteredPaymentSource) {
        analytics.track(
            event = SegmentEvents.CARD_ADDED,
            properties = EventProperties.cardTypeProperties(userRegisteredPaymentSource.cardType)
        )

        Toaster.make(context, getString(R.string.card_saved), Toast.LENGTH_LONG).show()

        // Notify to Listeners
        listener?.onCardSaved(userRegisteredPaymentSource)

        dismissDialog()
    }
}
