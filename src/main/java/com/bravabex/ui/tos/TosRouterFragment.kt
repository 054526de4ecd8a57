/*
 * Presents a menu of legal documents and sends each button to its document. Every click asks
 * loadFileUseCase for the URL of one LegalFiles entry. TERM_AND_CONDITION, LEGAL_MENTIONS and
 * POLITICS open in the in-app web view through WebViewNavActions, while ALL_CGV and PAYMENT_MEANS
 * go to BrowserUtils to open in a browser.
 */
package com.bravabex.ui.tos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import base.BaseFragment
import extensions.BrowserUtils
import legal.LegalUrlBuilder
import app.theme.TitleProvider

class TosRouterFragment : BaseFragment(), TitleProvider {

    /**
     * Has to be assigned before the first click, since reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadFileUseCase: LegalUrlBuilder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_tos_entries, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.cgu_button).setOnClickListener {
            val url = loadFileUseCase.buildUrl(LegalFiles.TERM_AND_CONDITION)
            findNavController().navigate(WebViewNavActions.createGoToWebView(url))
        }

        view.findViewById<View>(R.id.legal_mentions_button).setOnClickListener {
            val url = loadFileUseCase.buildUrl(LegalFiles.LEGAL_MENTIONS)
            findNavController().navigate(WebViewNavActions.createGoToWebView(url))
        }

        view.findViewById<View>(R.id.politics).setOnClickListener {
            val url = loadFileUseCase.buildUrl(LegalFiles.POLITICS)
            findNavController().navigate(WebViewNavActions.createGoToWebView(url))
        }

        view.findViewById<View>(R.id.all_cgv).setOnClickListener {
            val url = loadFileUseCase.buildUrl(LegalFiles.ALL_CGV)
            // context is null when the fragment is not attached, so a click that arrives then does
            // nothing.
            context?.let { BrowserUtils.openInBrowser(it, url) }
        }

        view.findViewById<View>(R.id.payment_mean_button).setOnClickListener {
            val url = loadFileUseCase.buildUrl(LegalFiles.PAYMENT_MEANS)
            context?.let { BrowserUtils.openInBrowser(it, url) }
        }
    }

    /**
     * Read through TitleProvider; getString needs the fragment to be attached.
     */
    override val title: String get() = getString(R.string.tos_legal_information)

    companion object
}
