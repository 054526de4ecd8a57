/*
 * Lets a logged-in user request an export of their data and links to the privacy policy page. The
 * confirm button starts the request on the io scheduler, and the button shows a loading state
 * until the request ends. Success navigates to a success destination labelled "GDPR Get", and
 * failure shows an error dialog. Every request started while the view exists is chained into one
 * cancel action that onDestroyView runs.
 */
package com.bravabex.ui.account.gdpr

import app.binding.input.showErrorDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.util.view.LoadingButton
import com.bravabex.ui.view.NeoDialogBuilder
import ui.base.BaseLoginFragment
import support.gdpr.GdprGetDataUseCase
import javax.inject.Inject
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider

class AccountGdprGetDataFragment : BaseLoginFragment() {

    @Inject
    lateinit var getDataUseCase: GdprGetDataUseCase

    @Inject
    lateinit var loadFileUseCase: LegalUrlBuilder

    @Inject
    lateinit var analytics: Analytics

    private lateinit var confirmButton: LoadingButton

    /**
     * Accumulates dispose actions for all requests made since the view was created.
     */
    private var cancelExport: (() -> Unit)? = null

    /** Request user's data export. */

    private fun requestDataExport(view: View) {
        // The subscription is kept so it can be disposed when the view is destroyed.
        val request = getDataUseCase.requestDataExport()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { confirmButton.setLoading(true) }
                .doFinally { confirmButton.setLoading(false) }
                .subscribe(
                        { onSuccess() },
                        { onError(it) }
                )
        val previous = cancelExport
        // Wrapping the previous action means that, after two taps, invoking it disposes the first
        // request and then the second.
        cancelExport = { previous?.invoke(); request.dispose() }
    }

    /** Open web url for a privacy policy. */

    private fun openPrivacyPolicy() {
        val policiesUrl = loadFileUseCase.buildUrl(LegalFiles.POLITICS)
        // The built URL is passed as an argument to the web view destination.
        val action = AccountGdprDirections.actionToWebView(policiesUrl)
        findNavController().navigate(action)
    }

    /* BaseFragment overrides */

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account_gdpr_get, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen under TICKET_CREATOR with a type property naming the GDPR action.
        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("GDPR Get"))

        /* Button to request data export */

        confirmButton = view.findViewById(R.id.confirm_button)

        // Handle clicks on terms of service button
        view.findViewById<View>(R.id.tos_lbl).setOnClickListener {
            openPrivacyPolicy()
        }

        confirmButton.setOnClickListener { v -> requestDataExport(v) }
    }

    override fun onDestroyView() {
        // Disposing here stops callbacks from reaching the button or navigation after the view is
        // gone; clearing the field lets a recreated view start with an empty chain.
        cancelExport?.invoke()
        cancelExport = null
        super.onDestroyView()
    }

    /*
     * Use case responses
     */

    private fun onError(error: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(error)
    }

    private fun onSuccess() {
        // The label tells the shared success destination which request finished.
        val action = AccountGdprDirections.actionToSuccess("GDPR Get")
        findNavController().navigate(action)
    }

    companion object
}
