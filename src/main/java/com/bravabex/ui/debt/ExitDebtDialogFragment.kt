/*
 * Hosts the exit-debt dialog bound to an ExitDebtDialogViewModel, which reports choices back
 * through the Listener implemented here. The back button and outside taps cannot close it. A
 * pay-now request dismisses the dialog, while a dismiss request logs an event and asks the parent
 * to close.
 */
package com.bravabex.ui.debt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import app.databinding.ExitDebtDialogBinding
import base.BaseDialogFragment
import app.debt.ExitDebtDialogViewModelFactory

class ExitDebtDialogFragment : BaseDialogFragment(),
    ExitDebtDialogViewModel.Listener {

    /**
     * Both lateinit fields must be assigned before onActivityCreated and onResume read them;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ExitDebtDialogViewModelFactory
    lateinit var analytics: Analytics

    private lateinit var viewModel: ExitDebtDialogViewModel
    private lateinit var binding: ExitDebtDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            isCancelable = false
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * This does not dismiss the dialog itself; closing is left to the ExitDebtCallback.
     */
    override fun onDismissRequested(fromWarning: Boolean) {
        analytics.track(Analytics.SegmentEvents.CLOSE_DEBT_FLOW, EventProperties.debtProperties(fromWarning))
        findCallback()?.onClose()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The anonymous factory delegates to the injected one, and the provider keyed on this
        // fragment returns the same instance on later calls. The binding is ready here because
        // onCreateView runs first.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create() as T
            }
        })[ExitDebtDialogViewModel::class.java]
        if (model is LifecycleObserver) lifecycle.addObserver(model)
        viewModel = model
        binding.setModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit_debt, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The listener is attached only while the fragment is resumed.
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
        analytics.screen(Analytics.ScreenName.DEBT_PAY_LATER_POPUP)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    /**
     * The parent fragment is preferred over the activity; if neither implements the callback, the
     * close request is dropped.
     */
    private fun findCallback(): ExitDebtCallback? {
        return parentFragment as? ExitDebtCallback
            ?: activity as? ExitDebtCallback
    }

    override fun onPayNowRequested() {
        dismiss()
    }

    companion object

    interface ExitDebtCallback {
        fun onClose()
    }
}
