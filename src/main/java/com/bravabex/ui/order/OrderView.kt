/*
 * Shows a loading dialog while an order's invoice PDF is downloaded, then opens the file and
 * closes. newInstance stores the order, onCreateView inflates the loading layout, and
 * onActivityCreated builds OrderViewModel, binds it and starts the download. The view model
 * reports back through PdfDownloadListener, which this dialog implements. The listener is set only
 * while resumed, so results wait for onResume. Back presses and outside touches do not close it;
 * it closes after showPdf, on onCancel, or when permission request 101 is denied.
 */
package com.bravabex.ui.order

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.OrderSummaryBindingBase
import app.order.details.DownloadInvoiceFactory
import intents.SettingsIntents
import base.BaseDialogFragment
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import logging.Logger

class OrderView : BaseDialogFragment(), OrderViewModel.PdfDownloadListener {
    /**
     * Public lateinit that must be set before onActivityCreated, where the ViewModelProvider
     * factory calls it.
     */
    lateinit var viewModelFactory: DownloadInvoiceFactory
    private lateinit var viewModel: OrderViewModel
    private lateinit var binding: OrderSummaryBindingBase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and outside touches leave the dialog open while
        // the download runs.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On recreation the provider returns the stored view model, so viewModelFactory is called
        // only when none exists for this fragment.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val orderViewModel = viewModelFactory.create(loadOrderArgument())
                return (orderViewModel as T)
            }
        }).get(OrderViewModel::class.java)
        if (viewModel is LifecycleObserver) {
            (viewModel as LifecycleObserver).let { this.lifecycle.addObserver(it) }
        }
        this.viewModel = viewModel

        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(this.viewModel)

        // A restored instance skips this call, so recreating the dialog does not start a second
        // download; the retained view model keeps the earlier one.
        if (savedInstanceState == null) {
            this.viewModel.onDownloadPdf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pdf_loading, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The listener is attached only between onResume and onPause; a result arriving while
        // paused is kept by the view model until onResume sets the listener again.
        viewModel.setListener(null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            // For request code 101, a grant retries the download. An empty result array, which
            // Android delivers when the request is interrupted, counts as a denial and closes the
            // dialog.
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.onDownloadPdf()
                } else {
                    (dismiss())
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog; the layout change is then
        // skipped.
        val dialog = this.dialog ?: return
        val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        // The window fills the screen width and is only as tall as the loading content.
        dialog.window?.setLayout(dialogWidth, dialogHeight)
    }

    override fun showPdf(path: String) {
        try {
            // If building or starting the file-opening intent throws, the error is logged and the
            // path is opened in ReceiptActivity instead.
            val pdfIntent = SettingsIntents.createOpenFileIntent(requireContext(), path)
            startActivity(pdfIntent)
        } catch (ex: Exception) {
            Logger.error(ex)
            val pdfIntent = ReceiptActivity.newIntent(requireContext(), path)
            startActivity(pdfIntent)
        }
        // The dialog closes after either path, so it never outlives the hand-off of the file.
        this.dismiss()
    }

    override fun onCancel() {
        this.dismiss()
    }

    companion object {
        private const val ARG_ORDER_EXTRA = "extra_order"

        /**
         * The order goes under ARG_ORDER_EXTRA, the key loadOrderArgument reads; an instance made
         * another way throws there.
         */
        fun newInstance(order: ProductOrder): OrderView {
            val f = OrderView()

            val args = Bundle()
            args.putParcelable(ARG_ORDER_EXTRA, order)
            f.arguments = args

            return f
        }
    }

    private fun loadOrderArgument(): ProductOrder {
        return this.requireArguments().getParcelable<ProductOrder>(ARG_ORDER_EXTRA)!!
    }
}
