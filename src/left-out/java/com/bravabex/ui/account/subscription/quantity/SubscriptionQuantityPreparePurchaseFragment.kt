package com.bravabex.ui.account.subscription.quantity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseFragment
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import subscriptions.SubscriptionQuantityPreparePurchaseArgs
import subscriptions.SubscriptionQuantityPreparePurchaseViewModelFactory

/**
 * Final purchase step for changing a subscription's vehicle quantity; shows validation failures as
 * dialogs and moves to the confirmation screen once the order is placed.
 */
class SubscriptionQuantityPreparePurchaseFragment : GenericPreparePurchaseFragment(), SubscriptionQuantityPreparePurchaseViewModel.PreparePurchaseCallbacks {

    @Inject
    lateinit var viewModelFactory: SubscriptionQuantityPreparePurchaseViewModelFactory

    private lateinit var viewModel: SubscriptionQuantityPreparePurchaseViewModel

    private val navArgs: SubscriptionQuantityPreparePurchaseArgs by navArgs()

    override fun getViewModel(): SubscriptionQuantityPreparePurchaseViewModel {
        return viewModel
    }

    private lateinit var root: ComposeView

    override fun showPaymentError(resId: Int) {
        NeoDialogBuilder(requireContext())
            .icon(R.drawable.img_card_adding_error)
            .message(resId)
            .positiveButton(R.string.dialog_ok)
            .show()
    }

    override fun showRetractionError() {
        NeoDialogBuilder(requireContext())
            .message(R.string.toogle_error_retractation)
            .closeButton(R.string.understand_button)
            .show()
    }

    override fun showTosMandatory() {
        NeoDialogBuilder(requireContext())
            .message(R.string.sub_tos_is_mandatory)
            .closeButton(R.string.understand_button)
            .show()
    }

    override fun onPostalAddressChanged(address: UserPostalAddress?) {
        // Not needed. Ignore
    }

    /**
     * The order is not passed on; the confirmation destination takes no arguments.
     */
    override fun navigateToConfirmation(order: ProductOrder) {
        findNavController().navigate(
            SubscriptionQuantityPreparePurchaseDirections.toConfirmation()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BaseFragment.createRoot(inflater, container).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nav args are read here rather than in a field initializer because they only exist once
        // the fragment has its arguments.
        val quote = navArgs.quote
        val subscription = navArgs.subscription
        val licensePlates = navArgs.eligibleLicensePlates
        // Hand-written factory so the injected assisted factory can receive the nav args;
        // ViewModelProvider only calls it when no instance is cached, so after a rotation the
        // existing view model is reused.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Safe-args delivers plates as an array; the view model expects a List.
                val viewModel = viewModelFactory.create(quote, licensePlates.toList(), subscription)
                return viewModel as T
            }
        }
        val provider = ViewModelProvider(this, factory)
        provider.get(SubscriptionQuantityPreparePurchaseViewModel::class.java).also {
            // Registered only if the view model implements LifecycleObserver, so the cast never
            // fails.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
            viewModel = it
            // The listener is set again on every view creation so dialogs go to the current
            // fragment, not a destroyed one.
            viewModel.listener = this
        }

        BaseFragment.setComposeContent(root) {
            showPreparePurchaseScreen(viewModel)
        }

        analytics.logScreen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_QUANTITY_FINALIZATION)
    }
}
