/*
 * Shows the details of one order, using an OrderDetailsViewModel bound to the layout. onCreateView
 * inflates the binding, and onViewCreated builds the view model from the navigation arguments and
 * attaches it. onResume and onPause install and clear a navigator that opens the
 * practical-information and change-payment screens. The fragment also answers the order sheet's
 * cancellation success and the auto-renew dialog's messages. analytics and factory must be
 * assigned before onViewCreated runs.
 */
package com.bravabex.ui.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.OrderDetailsBinding
import app.order.details.OrderDetailsFragmentArgs
import app.order.details.OrderDetailsViewModelFactory
import app.order.details.toOrderType
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.theme.TitleProvider

public class OrderDetailsFragment : BaseFragment(), TitleProvider, OrderSheet.CancelSuccessListener,
        OrderAutoRenewDialog.RenewHost {
    /**
     * If this is still unset when onViewCreated or onResume reads it,
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var analytics: Analytics

    lateinit var factory: OrderDetailsViewModelFactory

    lateinit var binding: OrderDetailsBinding

    // Navigation arguments, read lazily from the fragment's bundle.
    val args: OrderDetailsFragmentArgs by NavArgsLazy(OrderDetailsFragmentArgs::class) {
        // This block runs only on the first access to args. A fragment opened without a Bundle
        // fails at that point.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private lateinit var viewModel: OrderDetailsViewModel

    /**
     * The title comes from the order object in the arguments. When the arguments carry no order,
     * the title is an empty string.
     */
    override val title: String get() {
        val order = args.order
        if (order == null) return ""
        // The string resource is chosen by toOrderType for this order.
        return getString(order.toOrderType())
    }

    /**
     * Reached only from the dialog in onSuccess. After dismissing it, the fragment leaves this
     * screen.
     */
    private fun onCancelConfirmed(di: DialogInterface, which: Int) {
        di.dismiss()
        navigateBack()
    }

    /**
     * A null confirmation shows an empty message rather than failing.
     */
    public override fun showRenewMessage(confirmation: String?) {
        NeoDialogBuilder(requireContext())
            .addMessage(confirmation.orEmpty())
            .addButtonRes(R.string.dialog_ok)
            .show()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false)
        return binding.root
    }

    public override fun onPause() {
        super.onPause()
        // Clearing the navigator stops the view model from navigating while the fragment is
        // paused. onResume installs a new one.
        viewModel.navigator = null
    }

    public override fun onResume() {
        super.onResume()
        // A new navigator is built on each resume and captures this fragment and args.orderID. The
        // two lambdas turn an asset or an order into directions from OrderScreens and navigate
        // there.
        val navigator = OrderDetailsNavigator(this, analytics, args.orderID, { asset: OrderAsset ->
            val direction = OrderScreens.practicalInformation(asset)
            findNavController().navigate(direction)
        }, { productOrder: ProductOrder ->
            val directions = OrderScreens.changePaymentMethod(productOrder)
            findNavController().navigate(directions)
        })
        viewModel.navigator = navigator
    }

    public override fun onSuccess() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.order_cancel_success))
            .setPositiveButton(R.string.dialog_ok) { di, i1 ->
                onCancelConfirmed(di, i1)
            }
            .create()
            .show()
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // ViewModelProvider returns the stored view model when this fragment already has one, so
        // the factory runs only the first time.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(args.orderID,
                    args.order) as T
            }
        })
            .get(OrderDetailsViewModel::class.java)
        // The view model receives the fragment's lifecycle callbacks only if it implements
        // LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        // Must run after viewModel is assigned so that the layout binds to a live instance.
        binding.setViewModel(viewModel)
        analytics.screen(Analytics.ScreenName.ORDER_DETAIL)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
