/*
 * Shows one product order in a bottom sheet and binds it to a view model built from the order
 * passed in through newInstance. onCreateView inflates the binding, onViewCreated creates the view
 * model, binds it and logs the screen, and onResume then gives the view model a navigator that is
 * cleared again in onPause. The navigator opens the practical-information sheet and the
 * payment-method dialog as child dialogs of this sheet. The sheet also receives a cancellation
 * result and renewal confirmation text, which it shows as dialogs.
 */
package com.bravabex.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.OrderDetailsBinding
import app.order.details.OrderDetailsViewModelFactory
import app.order.details.OrderPracticalInformationFragmentArgs
import app.payment.navigation.OrderChangePaymentMethodArgs
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.order.payment.OrderChangePaymentMethodDialogFragment
import com.bravabex.ui.view.NeoDialogBuilder
import ui.base.BaseBottomSheet

class OrderPanel : BaseBottomSheet(), OrderSheet.CancelSuccessListener, OrderAutoRenewDialog.RenewHost {
    /**
     * Assigned in onCreateView; onViewCreated reads it, so it must not be touched before the view
     * exists.
     */
    lateinit var binding: OrderDetailsBinding
    private lateinit var viewModel: OrderDetailsViewModel
    /**
     * Both are public lateinit and are never assigned here, so they must be set before
     * onViewCreated and onResume read them, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var factory: OrderDetailsViewModelFactory
    lateinit var analytics: Analytics

    override fun showRenewMessage(confirmation: String?) {
        // A null confirmation becomes an empty message, so the dialog still opens with only the OK
        // button.
        NeoDialogBuilder(requireContext())
            .addMessage(confirmation.orEmpty())
            .addButtonRes(R.string.dialog_ok)
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dropping the navigator leaves the view model with no reference to this fragment while
        // paused; onResume builds a fresh one.
        viewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        // The first lambda opens the practical-information sheet for an asset and the second opens
        // the payment-method dialog for an order; both use childFragmentManager, so they belong to
        // this sheet.
        viewModel.navigator = (OrderDetailsNavigator(this, analytics, loadOrderArgument().id, { asset ->
            val frag = OrderPracticalInformationFragment().apply {
                arguments = OrderPracticalInformationFragmentArgs(asset).toBundle()
            }
            frag.show(childFragmentManager, null)
        }, { order ->
            OrderChangePaymentMethodDialogFragment().apply {
                arguments = OrderChangePaymentMethodArgs(order).toBundle()
            }.show(childFragmentManager, null)
        }))
    }

    companion object {
        /**
         * loadOrderArgument reads the order under ORDER_ARG, so instances created without this
         * method fail when the view is created.
         */
        fun newInstance(order: ProductOrder): OrderPanel {
            val f = OrderPanel()

            val args = Bundle()
            args.putParcelable(ORDER_ARG, order)
            f.arguments = args

            return f
        }

        private const val ORDER_ARG = "ARG_ORDER"
    }

    override fun onSuccess() {
        // The OK button closes the alert first and then the sheet itself.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.order_cancel_success))
            .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                dialog.dismiss(); dismiss()
            }
            .create()
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val order = loadOrderArgument()
        // The local val shadows the field until it is assigned below. ViewModelProvider returns
        // the instance already stored for this fragment, so the factory runs only when there is
        // none.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored; whatever factory.create returns is cast to T without a
                // check.
                return factory.create(order.id, order) as T
            }
        }).get(OrderDetailsViewModel::class.java)
        // Registration happens only if the view model implements LifecycleObserver; otherwise it
        // gets no lifecycle events.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        this.viewModel = viewModel
        binding.setViewModel(viewModel)

        // This runs on every view creation, so a recreated view logs the screen again.
        analytics.screen(Analytics.ScreenName.ORDER_DETAIL)
    }

    private fun loadOrderArgument(): ProductOrder {
        // requireArguments throws if no arguments were set, and !! throws if the bundle holds no
        // order under ORDER_ARG.
        return this.requireArguments().getParcelable<ProductOrder>(ORDER_ARG)!!
    }
}
