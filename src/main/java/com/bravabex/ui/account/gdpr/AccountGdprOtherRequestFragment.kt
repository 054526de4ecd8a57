/*
 * Lets the user write a free-form personal data request and send it as a support ticket through a
 * shared free-form view model. The view model is built through its factory for the OTHER topic,
 * observes this fragment's lifecycle and reports back through the callback this fragment
 * implements. Success opens the shared success screen with the ticket type, a failure shows an
 * error dialog, and a loaded policy URL opens in a web view.
 */
package com.bravabex.ui.account.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.input.showErrorDialog
import app.databinding.FreeFormBinding
import app.subscription.FreeFormViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import com.bravabex.ui.support.forms.FreeFormViewModel
import com.bravabex.ui.view.NeoDialogBuilder

/**
 * Any other personal data request, written freely and sent as a support ticket.
 */
class AccountGdprOtherRequestFragment : BaseFragment(), FreeFormViewModel.FormCallback {

    lateinit var analytics: Analytics

    lateinit var viewModelFactory: FreeFormViewModelFactory

    private lateinit var binding: FreeFormBinding
    private lateinit var viewModel: FreeFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_gdpr_other, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider keeps one view model per fragment, so the inline factory runs only the
        // first time; later lookups, such as after a configuration change, return the same
        // instance.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(null, SupportTopicType.OTHER, false) as T
        })[FreeFormViewModel::class.java]
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel
        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("GDPR Other"))
    }

    override fun onResume() {
        super.onResume()
        // The callback is held only between resume and pause, so the view model has no fragment to
        // call while this one is paused.
        viewModel.callback = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.callback = null
    }

    override fun onSuccess() {
        // The type string is passed on so the success screen can tag its ticket-created event with
        // it.
        findNavController().navigate(AccountGdprDirections.actionToSuccess("GDPR Other"))
    }

    override fun onError(error: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(error)
    }

    override fun onPoliciesLoaded(url: String) {
        findNavController().navigate(AccountGdprDirections.actionToWebView(url))
    }
}
