/*
 * Hosts the subscription pre-purchase screen. It inflates the data-bound layout, builds a
 * SubscriptionPreparePurchaseViewModel from the navigation arguments and binds it to the layout.
 * It answers the view model's callbacks with dialogs or navigation. The fragment is the view
 * model's listener only between onResume and onPause.
 */
package com.bravabex.ui.subscription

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
import app.databinding.SubscriptionPurchaseBinding
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment
import com.bravabex.ui.view.NeoDialogBuilder
import subscription2.SubscriptionPreparePurchaseFragmentArgs as SubscriptionPreparePurchaseArgs
import subscription2.SubscriptionPreparePurchaseViewModelFactory

class SubscriptionPreparePurchaseFragment : PreparePurchaseFragment(), SubscriptionPreparePurchaseViewModel.PurchaseViewListener {

    private lateinit var binding: SubscriptionPurchaseBinding

    /**
     * Must be assigned before onViewCreated, because the anonymous provider factory reads it
     * there; an unset value fails as an uninitialized lateinit.
     */
    lateinit var factory: SubscriptionPreparePurchaseViewModelFactory

    private val args: SubscriptionPreparePurchaseArgs by navArgs()

    override lateinit var viewModel: SubscriptionPreparePurchaseViewModel

    /**
     * Shows the nif_wrong_format message first and opens the address editor only after the user
     * taps OK, passing on the address it received, which may be null.
     */
    override fun setAddress(currentAddress: UserPostalAddress?) {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.nif_wrong_format)
                .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                    openAddressDialog(currentAddress)
                }
                .show()
    }

    private fun openAddressDialog(currentAddress: UserPostalAddress?) {
        /* we open the address dialog again */
        EditUserAddressFragment.newInstance(currentAddress)
                .apply {
                    setListener(object : EditUserAddressFragment.AddressSavedListener {
                        override fun onAddressSaved(userAddress: UserPostalAddress) {
                            // The editor reports back through this listener, and the saved address
                            // replaces the value in the view model's address field.
                            viewModel.address.set(userAddress)
                        }
                    })
                }.show(childFragmentManager, "")
    }

    override fun showRetractationError() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.toogle_error_retractation)
                .addButtonRes(R.string.understand_button)
                .show()
    }

    override fun showTosMandatory2() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.sub_tos_is_mandatory)
                .addButtonRes(R.string.understand_button)
                .show()
    }

    override fun showLegalInfo() {
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.legal_info_subs_prepurchase)
                .addButtonRes(R.string.understand_button)
                .show()

    }

    override fun onOrderPlaced(order: ProductOrder) {
        // The destination gets the order plus the address and quote proposal from this fragment's
        // navigation arguments.
        val action = PrepurchaseToSuccessDirections.create(order, args.userAddress, args.quoteProposal)
        findNavController().navigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_prepare_purchase, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While no listener is set, the view model's listener?.calls do nothing, so dialog
        // requests made while paused are dropped.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so viewModel is already assigned when the fragment
        // attaches itself.
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider calls this factory only when no instance is stored for this fragment
        // yet, so on recreation the existing view model is reused; walking distance is always
        // passed as null.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.createViewModel(
                        args.assetSummary,
                        args.quoteProposal,
                        null,
                        args.selectedVehicle,
                        args.userAddress,
                        args.deliveryAddress
                ) as T
            }
        }).get(SubscriptionPreparePurchaseViewModel::class.java)

        (viewModel as? LifecycleObserver)?.let {
            // Added only if the view model implements LifecycleObserver; otherwise the safe cast
            // gives null and nothing is registered.
            lifecycle.addObserver(it)
        }

        this.viewModel = viewModel

        binding.setViewModel(this.viewModel)

        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_PURCHASE)
    }
}
