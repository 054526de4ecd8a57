/*
 * Shows a dialog that the user cannot cancel, which switches a subscription's auto-renewal on or
 * off and then closes itself when the view model reports back. Each argument is read from the
 * fragment's bundle when it is used. The arguments go to an injected RenewSubscriptionFactory
 * through a ViewModelProvider, so one AutoRenewViewModel is kept across recreation. The update is
 * requested on first creation only, and the dialog acts as the view model's listener between
 * onResume and onPause. On success, a localized message goes to the nearest RenewHost, checking
 * the parent fragment first and then the activity.
 */
package com.bravabex.ui.order

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.OrderActionBinding
import app.order.details.RenewSubscriptionFactory
import base.BaseDialogFragment
import com.bravabex.live.R

class OrderAutoRenewDialog : BaseDialogFragment(), AutoRenewViewModel.AutoRenewListener {

    /**
     * Read from the arguments on every access, and requireArguments throws if no bundle was set.
     * newInstance never puts extra_order, so for dialogs built there this is null and the
     * subscription id is what identifies the target.
     */
    private val orderId: String? get() = requireArguments().getString("extra_order")
    private val subscriptionId: String? get() = requireArguments().getString("extra_subscription")
    /**
     * getBoolean gives false when the key is absent, which selects the deactivate message in
     * onAutoRenewChanged.
     */
    private val activateArg: Boolean get() = requireArguments().getBoolean("extra_activate")

    private lateinit var binding: OrderActionBinding
    private lateinit var viewModel: AutoRenewViewModel

    interface RenewHost {
        fun showRenewMessage(message: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both flags are needed because isCancelable blocks the back press while the touch-outside
        // flag covers taps beside the window. The dialog then closes only through dismiss() in the
        // listener callbacks.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * True picks the activate success text and false the deactivate one. The dialog is dismissed
     * even when no host is found and the message goes nowhere.
     */
    override fun onAutoRenewChanged(wasActivated: Boolean) {
        val message = if (wasActivated) getString(R.string.order_activate_renew_success) else getString(R.string.order_deactivate_renew_success)
        findRenewHost()?.showRenewMessage(message)
        dismiss()
    }


    /**
     * Must be assigned before onViewCreated, because the provider factory reads it on the first
     * get there and an unset lateinit would throw.
     */
    lateinit var viewModelFactory: RenewSubscriptionFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_auto_renew, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so the view model's callbacks, which dismiss the dialog, reach it only
        // while it is resumed.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null && dialog.window != null) {
            // Sets the width to match the parent while keeping the content height. This runs in
            // onStart because the dialog window exists by then.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // At least one id is required, and the factory still receives both, so one of them may be
        // null.
        if (orderId == null && subscriptionId == null) {
            throw IllegalStateException("Should have either a subId or an orderId")
        }

        val viewModelProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is not consulted. The only type requested from this provider is
                // AutoRenewViewModel, below.
                return viewModelFactory.create(orderId, subscriptionId, activateArg) as T
            }
        })
        val viewModel = viewModelProvider.get(AutoRenewViewModel::class.java)
        // Added to the fragment lifecycle only when the view model implements LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }
        this.viewModel = viewModel
        binding.setViewModel(viewModel)

        // Skipped when state is restored, so a configuration change does not send the update a
        // second time to the retained view model.
        if (savedInstanceState == null) {
            this.viewModel.updateAutoRenew()
        }
    }

    /**
     * The parent fragment takes precedence over the activity, and null means neither implements
     * RenewHost.
     */
    private fun findRenewHost(): RenewHost? {
        var h: Any? = parentFragment
        if (h is RenewHost) {
            return h
        }

        h = activity
        if (h is RenewHost) {
            return h
        }

        return null
    }

    override fun onDismissed() {
        dismiss()
    }

    companion object {
        /**
         * Sets only the subscription id and the direction, so the check in onViewCreated passes
         * through extra_subscription.
         */
        fun newInstance(subscriptionId: String, activate: Boolean): OrderAutoRenewDialog {
            val dialog = OrderAutoRenewDialog()
            val args = Bundle()
            args.putString("extra_subscription", subscriptionId)
            args.putBoolean("extra_activate", activate)
            dialog.arguments = args
            return dialog
        }
    }
}
