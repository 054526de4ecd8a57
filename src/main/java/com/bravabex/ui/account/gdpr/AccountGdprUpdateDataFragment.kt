/*
 * Builds a correction form in code from an explanation, a multi-line text field, a privacy policy
 * link and a confirm button. Confirming trims the text, refuses it with a field error when nothing
 * is left, and otherwise sends it through the update use case on the io scheduler. Success opens
 * the shared success screen and a failure shows an error dialog. Requests are held in a disposable
 * container that is cleared with the view.
 */
package com.bravabex.ui.account.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.binding.input.showErrorDialog
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider
import support.gdpr.GdprUpdateDataUseCase
import ui.base.BaseLoginFragment

/**
 * Asks for a correction of the user's data: the user says what is wrong; an empty request is not
 * sent.
 */
class AccountGdprUpdateDataFragment : BaseLoginFragment() {

    lateinit var analytics: Analytics

    lateinit var loadFileUseCase: LegalUrlBuilder

    lateinit var updateDataUseCase: GdprUpdateDataUseCase

    private val disposables = CompositeDisposable()
    private lateinit var comments: EditText
    private lateinit var confirm: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        comments = EditText(context).apply { id = R.id.gdpr_comments; minLines = 4 }
        confirm = Button(context).apply { setText(R.string.gdpr_update_confirm); setOnClickListener { requestDataUpdate() } }
        val policy = TextView(context).apply {
            setText(R.string.gdpr_privacy_policy)
            setOnClickListener {
                // The policy URL is built at click time, then shown in the web view destination.
                findNavController().navigate(AccountGdprDirections.actionToWebView(loadFileUseCase.buildUrl(LegalFiles.POLITICS)))
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.gdpr_update_explanation) })
            addView(comments)
            addView(policy)
            addView(confirm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("GDPR Update"))
    }

    private fun requestDataUpdate() {
        // Trimming makes a text of only spaces or line breaks count as empty, so a field holding
        // three spaces gets the required-field error and sends nothing.
        val text = comments.text.toString().trim()
        if (text.isEmpty()) {
            comments.error = getString(R.string.field_required)
            return
        }
        disposables += updateDataUseCase.requestDataUpdate(text)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { confirm.isEnabled = false }
            .doFinally { confirm.isEnabled = true }
            .subscribe(
                { findNavController().navigate(AccountGdprDirections.actionToSuccess("GDPR Update")) },
                { NeoDialogBuilder(requireContext()).showErrorDialog(it) }
            )
    }

    override fun onDestroyView() {
        // Clearing drops a pending request so its callbacks never touch the destroyed views;
        // clear, unlike dispose, leaves the container usable when a new view is created.
        disposables.clear()
        super.onDestroyView()
    }
}
