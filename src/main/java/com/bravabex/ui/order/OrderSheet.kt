/*
 * Runs the cancellation of one order as a dialog: the order id travels in the arguments, the view
 * model built from factory starts the cancel once, and its callbacks close the dialog. The view
 * model reaches the sheet only while it is resumed, and on success the parent fragment is told
 * before the dialog goes.
 */
package com.bravabex.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OrderActionBinding2
import app.order.details.CancelOrderFactory
import base.BaseDialogFragment
import com.bravabex.live.R
import com.bravabex.utils.arch.viewModelProvider

/**
 * Cancels the order given to [newInstance], then tells the parent fragment, a
 * [CancelSuccessListener], and closes.
 */
class OrderSheet : BaseDialogFragment(), OrderItem.Listener {

    /**
     * Public and never set here, so it must be assigned before onViewCreated, or reading it
     * throws.
     */
    lateinit var factory: CancelOrderFactory

    private lateinit var viewModel: OrderItem

    private lateinit var binding: OrderActionBinding2

    interface CancelSuccessListener {
        fun onSuccess()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_order, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments hold no order id, which can only happen when the sheet is not
        // built through newInstance.
        viewModel = viewModelProvider { factory.create(requireArguments().getString(ARG_ORDER_ID)!!) }
        binding.setOrder(viewModel)
        // A null state means first creation, so a sheet recreated after rotation does not ask to
        // cancel a second time.
        if (savedInstanceState == null) viewModel.cancel()
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    /**
     * A parent that is not a CancelSuccessListener is not told, but the sheet still closes.
     */
    override fun onCancelled() {
        (parentFragment as? CancelSuccessListener)?.onSuccess()
        dismiss()
    }

    override fun onDismissed() {
        dismiss()
    }

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"

        fun newInstance(orderId: String) = OrderSheet().apply { arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) } }
    }
}
