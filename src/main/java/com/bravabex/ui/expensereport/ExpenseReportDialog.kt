/*
 * Shows a dialog that cannot be cancelled by the user and asks ExpenseReportViewModel2 to download
 * a zip of the invoices whose ids it was created with, then opens the resulting file and closes.
 * The ids travel in the fragment arguments and reach the ViewModel through the provider factory.
 * The ViewModel reports back through the Callback interface, which is attached in onResume and
 * detached in onDestroy. Results that arrive while the dialog is not resumed are stored in two
 * fields and replayed on the next resume, so an activity is started or the dialog dismissed only
 * while resumed.
 */
package com.bravabex.ui.expensereport

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ExpenseReportBinding2 as ExpenseReportBinding
import com.bravabex.live.R
import base.BaseDialogFragment
import app.expensereport.items.ZipInvoicesDownloader
import intents.SettingsIntents
import javax.inject.Inject
import logging.Logger

class ExpenseReportDialog : BaseDialogFragment(), ExpenseReportViewModel2.Callback {
    private lateinit var viewModel: ExpenseReportViewModel2

    private lateinit var binding: ExpenseReportBinding

    /**
     * Download path received while not resumed; consumed and cleared in onResume.
     */
    private var pendingPath: String? = null

    /**
     * Set when a cancel arrives while not resumed; replayed once in onResume.
     */
    private var pendingCancel = false

    @Inject
    lateinit var factory: ZipInvoicesDownloader

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Neither the back key nor an outside touch closes the dialog, so it ends only through
        // dismiss() in the callbacks or after a denied permission.
        return super.onCreateDialog(savedInstanceState).apply {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createViewModel()
        binding.setReport(viewModel)
        // Runs only on first creation: after recreation the provider returns the same ViewModel,
        // which already started the download, so it is not started twice.
        if (savedInstanceState == null) {
            viewModel.onDownloadZip()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_zip_loading,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While paused, results do not start an activity or dismiss the dialog. A path delivered
        // in that window is held and handled on resume.
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) {
            viewModel.callback = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // For request code 101 a grant retries the download, and anything else dismisses; an empty
        // array makes firstOrNull null, which takes the dismiss branch.
        if (requestCode == 101) {
            // An interrupted permission request delivers empty results
            if (grantResults.firstOrNull() == PermissionChecker.PERMISSION_GRANTED) {
                viewModel.onDownloadZip()
            } else {
                dismiss()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        viewModel.callback = this
        // The field is cleared before the call, so the held path is handled exactly once.
        pendingPath?.let {
            pendingPath = null
            onDownloaded(it)
        }
        if (pendingCancel) {
            pendingCancel = false
            onCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Starts an activity for the file at path, logs any exception from building or starting the
     * intent (such as no activity to handle it), and dismisses either way.
     */
    override fun onDownloaded(path: String) {
        if (!isResumed) {
            pendingPath = path
            return
        }
        try {
            val intent = SettingsIntents.createOpenFileIntent(requireContext(), path)
            startActivity(intent)
        } catch (e: Exception) {
            Logger.error(e)
        }
        dismiss()
    }

    override fun onCancel() {
        if (!isResumed) {
            pendingCancel = true
            return
        }
        dismiss()
    }

    private fun createViewModel() {
        val callback = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when the provider holds no ViewModel for this fragment, so the ids are
                // read from the arguments once per ViewModel.
                val invoicesIds = getInvoiceIds()
                return factory.create(invoicesIds) as T
            }
        }
        viewModel = ViewModelProvider(this, callback).get(ExpenseReportViewModel2::class.java)
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
    }

    private fun getInvoiceIds(): ArrayList<String> {
        // newInstance always puts this list; a dialog created without it throws here.
        return requireArguments().getStringArrayList(EXTRA_LIST_INVOICES_IDS)!!
    }

    companion object {
        private const val EXTRA_LIST_INVOICES_IDS = "extra_list_invoices_ids"

        fun newInstance(invoicesIds: List<String>) =
            ExpenseReportDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList(EXTRA_LIST_INVOICES_IDS, ArrayList(invoicesIds))
                }
            }
    }
}
