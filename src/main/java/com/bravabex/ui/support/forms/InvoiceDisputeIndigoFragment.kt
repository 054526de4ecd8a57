/*
 * Shows the Indigo invoice dispute form through a data-binding layout whose view model is built
 * from the product order in the navigation arguments. After inflation, onActivityCreated obtains
 * and binds the view model and records a screen view. While resumed, the fragment is the view
 * model's callback. On success it logs a ticket event and opens the success screen, and on an
 * error or a cancel it shows a dialog whose only button closes it.
 */
package com.bravabex.ui.support.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.subscription.InvoiceDisputeFormArgs as InvoiceDisputeIndigoArgs
import app.subscription.InvoiceDisputeIndigoViewModelFactory
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import javax.inject.Inject
import app.databinding.InvoiceDisputeFormBinding3

class InvoiceDisputeIndigoFragment :
    BaseFragment(),
    InvoiceDisputeIndigoFormViewModel.IndigoListener
{
    private lateinit var binding: InvoiceDisputeFormBinding3

    @Inject
    lateinit var viewModelFactory: InvoiceDisputeIndigoViewModelFactory
    private lateinit var viewModel: InvoiceDisputeIndigoFormViewModel
    @Inject
    lateinit var analytics: Analytics
    private val navArgs by navArgs<InvoiceDisputeIndigoArgs>()

    override fun onSuccess() {
        analytics.track(Analytics.SegmentEvents.TICKET_CREATED, EventProperties.typeProperties("receiveBravabexInvoiceButIndigoUser"))
        findNavController().navigate(SuccessDirectionsE.successAction())
    }

    override fun showError(messageId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This runs only when the fragment's view model store holds no instance yet, so
                // after a configuration change the existing view model is kept and the product
                // order is not read again; modelClass is ignored.
                val vmConstructor = viewModelFactory.create(navArgs.productOrder)
                return vmConstructor as T
            }
        }).get(InvoiceDisputeIndigoFormViewModel::class.java)
        if (vm is LifecycleObserver) {
            lifecycle.addObserver(vm)
        }
        viewModel = vm
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(viewModel)
        analytics.screen(Analytics.ScreenName.TICKET_CREATOR, EventProperties.typeProperties("receiveBravabexInvoiceButIndigoUser"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A root that still has a parent cannot be added to a new container, so in that case a
        // fresh binding is inflated instead of reusing the old one.
        if (!::binding.isInitialized || binding.root.parent != null) {
            // Inflate
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_dispute_indigo_form, container, false)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused keeps results that arrive in the background from opening dialogs
        // or navigating; onResume attaches the fragment again.
        viewModel.callback = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.callback = this
    }

    override fun onCancel() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.session_have_sub_sigc_id_field_explanation)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    companion object
}
