/*
 * Loads the URL passed as a navigation argument into a WebView and shows a progress bar while the
 * page loads. The layout is inflated in onCreateView, and onViewCreated attaches the progress
 * client before it starts the load.
 */
package com.bravabex.ui.util.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bravabex.live.R
import app.ui.dialogs.WebViewFragmentArgs

class WebViewFragment : Fragment() {

    val args: WebViewFragmentArgs by navArgs()

    private lateinit var webview: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_legal_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webview = view.findViewById(R.id.webview)
        // Nullable lookup: if the layout has no progress view, progress updates are skipped.
        val progressBar: ProgressBar? = view.findViewById(R.id.progress)
        // Set before loadContentUrl so that the earliest progress callbacks already reach the bar.
        webview.webChromeClient = object : android.webkit.WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar is hidden but keeps its layout space, while a value such as 40
                // sets progress to 40 and shows it.
                if (newProgress == 100) {
                    progressBar?.visibility = View.INVISIBLE
                } else {
                    progressBar?.progress = newProgress
                    progressBar?.visibility = View.VISIBLE
                }
            }
        }
        loadContentUrl()
    }

    private fun loadContentUrl() {
        webview.loadUrl(args.url)
    }
}
