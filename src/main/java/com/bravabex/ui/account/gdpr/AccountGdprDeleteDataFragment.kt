/*
 * Lets a logged-in user request deletion of their data and links to the privacy policy page. The
 * confirm button starts the request on the io scheduler, and the button shows a loading state
 * until the request ends. Success navigates to a success destination labelled "GDPR Delete", and
 * failure shows an error dialog. The latest request's dispose action is kept so onDestroyView can
 * cancel it.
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
import support.gdpr.GdprDeleteDataUseCase
import javax.inject.Inject
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider

class AccountGdprDeleteDataFragment : BaseLoginFragment() {

    @Inject
    lateinit var deleteDataUseCase: GdprDeleteDataUseCase

    @Inject
    lateinit var loadFileUseCase: LegalUrlBuilder

    @Inject
    lateinit var analytics: Analytics

    private lateinit var confirmButton: LoadingButton

    /**
     * Holds only the most recent request's dispose action; each new tap overwrites it.
     */
    private var cancelDeletion: (() -> Unit)? = null

    /** Request user's data removal. */

    private fun requestDeletion(view: View) {
        // The subscription is kept so it can be disposed when the view goes away.
        val request = deleteDataUseCase.requestDataDeletion()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { confirmButton.setLoading(true) }
                .doFinally { confirmButton.setLoading(false) }
                .subscribe(
                        { onSuccess() },
                        { onError(it) }
                )
        // A bound reference to this request's dispose method.
        cancelDeletion = request::dispose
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
        return inflater.inflate(R.layout.fragment_account_gdpr_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen under TICKET_CREATOR with a type property naming the GDPR action.
        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("GDPR Delete"))

        // Handle clicks on terms of service button
        view.findViewById<View>(R.id.tos_lbl).setOnClickListener {
            openPrivacyPolicy()
        }

        /* Button to request data removal */

        confirmButton = view.findViewById(R.id.confirm_button)
        confirmButton.setOnClickListener { v -> requestDeletion(v) }
    }

    override fun onDestroyView() {
        // Disposing here stops callbacks from reaching the button or navigation after the view is
        // gone; doFinally also runs on disposal, while confirmButton still refers to this view.
        cancelDeletion?.invoke()
        cancelDeletion = null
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
        val action = AccountGdprDirections.actionToSuccess("GDPR Delete")
        findNavController().navigate(action)
    }

    companion object
}
