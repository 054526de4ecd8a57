/*
 * Hosts the free-form ticket form: it inflates the layout, builds FreeFormViewModel from the
 * order, context and fromInvoice navigation arguments through the injected factory, binds it and
 * records a screen view. The fragment acts as the view model's FormCallback only between onResume
 * and onPause. Through that callback it opens a policies URL in a browser, tracks success and
 * navigates on, or shows an error dialog.
 */
package com.bravabex.ui.support.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FreeFormBinding3 as FreeFormBinding
import extensions.BrowserUtils
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.binding.input.showErrorDialog
import base.BaseFragment
import app.subscription.FreeFormFragmentArgs
import app.subscription.FreeFormViewModelFactory

class FreeFormFragment : BaseFragment(), FreeFormViewModel.FormCallback {

    companion object

    private val navArgs: FreeFormFragmentArgs by navArgs()

    lateinit var analytics: Analytics
    lateinit var viewModelFactory: FreeFormViewModelFactory

    private lateinit var binding: FreeFormBinding
    private lateinit var viewModel: FreeFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the cached binding unless its root is still attached to a previous parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_form, container, false)
        }
        return binding.root
    }

    /**
     * Runs after onCreateView has set binding, so setViewModel gets an inflated layout. The
     * factory runs only when the provider has no instance for this fragment yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(navArgs.order, navArgs.context, navArgs.fromInvoice) as T
            }
        }).get(FreeFormViewModel::class.java)
        lifecycle.addObserver(viewModel)

        binding.setViewModel(viewModel)

        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("freeForm"))
    }

    /**
     * Opens the given URL through BrowserUtils with this fragment's context. requireContext throws
     * if the fragment is detached.
     */
    override fun onPoliciesLoaded(url: String) {
        BrowserUtils.openUrl(requireContext(), url)
    }

    override fun onSuccess() {
        analytics.track(Analytics.SegmentEvents.TICKET_CREATED, EventProperties.typeProperties("freeForm"))
        findNavController().navigate(SuccessDirectionsB.successAction())
    }

    override fun onError(t: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(t)
    }

    override fun onPause() {
        super.onPause()
        // Cleared here so callbacks issued while the fragment is paused reach no fragment.
        viewModel.callback = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.callback = this
    }
}
