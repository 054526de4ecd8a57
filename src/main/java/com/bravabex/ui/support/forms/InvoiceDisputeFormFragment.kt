/*
 * Hosts the invoice dispute form for an owned vehicle. It builds the view model from the product
 * order in the navigation arguments, binds it to the layout, and acts as its listener for errors,
 * success and attachment picking. The listener is attached only between onResume and onPause.
 * Attachments come back from a picker dialog through onActivityResult and are passed to the view
 * model. On success, an analytics event is recorded and the fragment navigates away.
 */
package com.bravabex.ui.support.forms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import attachment.AttachmentPickerDialog
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.support.Attachment
import com.bravabex.utils.arch.viewModelProvider
import app.databinding.InvoiceDisputeFormBinding
import app.subscription.InvoiceDisputeFormArgs
import app.subscription.InvoiceDisputeViewModelFactory
import base.BaseFragment
import javax.inject.Inject

class InvoiceDisputeFormFragment : BaseFragment(), InvoiceDisputeFormViewModel.Listener {

    /**
     * Read lazily from the fragment's arguments, so it must not be accessed before those arguments
     * are set.
     */
    private val args by navArgs<InvoiceDisputeFormArgs>()
    private lateinit var binding: InvoiceDisputeFormBinding
    private lateinit var viewModel: InvoiceDisputeFormViewModel

    @Inject
    lateinit var viewModelFactory: InvoiceDisputeViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Depends on onCreateView having run first, because binding is lateinit and is only
        // assigned there.
        viewModel = viewModelProvider { viewModelFactory.create(args.productOrder) }
        binding.setViewModel(viewModel)

        analytics.screen(
            Analytics.ScreenName.TICKET_CREATOR,
            EventProperties.typeProperties("disputeInvoiceForOwnedVehicle")
        )
    }

    /**
     * Shows a one-button dialog; the null click listener leaves the button with its default
     * dismiss behaviour.
     */
    override fun showError(messageRes: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /**
     * The target fragment and request code let the picker send its result back to onActivityResult
     * here; if fragmentManager is null, the dialog is not shown.
     */
    override fun openAttachmentPicker() {
        AttachmentPickerDialog.newInstance().apply {
            setTargetFragment(this@InvoiceDisputeFormFragment, ATTACHMENT)
            this@InvoiceDisputeFormFragment.fragmentManager?.let { show(it, null) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or from a cancelled picker, are ignored. A missing
        // extra yields a null attachment, which is still passed on. The extra key must match the
        // one the picker writes.
        if (requestCode == ATTACHMENT && resultCode == Activity.RESULT_OK) {
            val attachment = data?.getParcelableExtra<Attachment>("EXTRA_RESULT_ATTACHEMENT")
            viewModel.onAttachmentSelected(attachment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the existing binding when the view is recreated, but inflates a new one if the
        // old root is still attached to a parent, since a view cannot have two parents.
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_dispute_form, container, false)
        }
        return binding.root
    }

    /**
     * Detaching here means any error or success that arrives while the fragment is paused reaches
     * no one.
     */
    override fun onPause() {
        super.onPause()
        viewModel.callback = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.callback = this
    }

    /**
     * The event is tracked before navigating, so it is recorded before the fragment leaves the
     * screen.
     */
    override fun onSuccess() {
        analytics.track(
            Analytics.SegmentEvents.TICKET_CREATED,
            EventProperties.typeProperties("disputeInvoiceForOwnedVehicle")
        )
        findNavController().navigate(SuccessDirectionsA.successAction())
    }

    companion object {
        /**
         * Request code for the attachment picker; it is only compared in onActivityResult.
         */
        private const val ATTACHMENT = 123
    }
}
