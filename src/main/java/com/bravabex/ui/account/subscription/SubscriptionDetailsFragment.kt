/*
 * Shows one subscription's details through a data-bound view model and carries out that view
 * model's navigation requests as dialogs, bottom sheets, nav-graph moves and activity launches,
 * most of them also tracked in analytics. The view model reaches this fragment only through its
 * navigator field, which is set in onResume and cleared in onPause. Renewal changes go through
 * OrderAutoRenewDialog. A confirmation passed to showRenewMessage and the "REQUEST_SWAP" fragment
 * result from the payment swap both end in a reload.
 */
package com.bravabex.ui.account.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.BaseLoginFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.OpenMasGateSpec
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import com.bravabex.ui.expensereport.ExpenseReportActivity
import com.bravabex.ui.order.OrderAutoRenewDialog
import com.bravabex.ui.support.invoices.SupportActivity
import com.bravabex.ui.view.NeoDialogBuilder
import app.gates.GatesBottomSheet
import app.databinding.SubscriptionDetailsBinding2 as SubscriptionDetailsBinding
import ui.format.DateFormatters
import app.gates2.MasGatesBottomSheet
import subscription.ui.SubscriptionDetailsFragmentArgs
import subscription.ui.SubscriptionDetailsViewModelFactory
import toast.Toaster

class SubscriptionDetailsFragment : BaseLoginFragment(), SubscriptionDetailsViewModel.Navigator, OrderAutoRenewDialog.RenewHost {
    companion object {}

    /**
     * Not assigned in this class, so it must be set before onViewCreated runs or the factory call
     * throws UninitializedPropertyAccessException; analytics has the same requirement before
     * onResume.
     */
    lateinit var viewModelFactory: SubscriptionDetailsViewModelFactory
    /**
     * Assigned in onViewCreated, which runs before onResume and onPause touch it.
     */
    private lateinit var viewModel: SubscriptionDetailsViewModel
    private lateinit var binding: SubscriptionDetailsBinding

    lateinit var analytics: Analytics

    /**
     * Supplies both subscriptionId and subscription to the view model factory.
     */
    private val navArgs: SubscriptionDetailsFragmentArgs by navArgs()

    override fun openInvoices(subscription: Subscription) {
        startActivity(ExpenseReportActivity.newIntent(requireContext()))
    }

    override fun openAsset(asset: OrderAsset) {
        findNavController().navigate(SubscriptionDirections.detailsToPracticalInformation(asset))
    }

    override fun showRenewMessage(confirmation: String?) {
        // A null confirmation becomes empty toast text, and the reload then fetches the
        // subscription again, presumably with its new renewal state.
        Toaster.makeText(requireContext(), confirmation.orEmpty()).show()
        viewModel.reload()
    }

    override fun openMasGates(subscription: Subscription, specs: OpenMasGateSpec) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_OPEN_MAS_GATE)
        MasGatesBottomSheet.newInstance(specs, originatingSubscriptionId = specs.originatorId)
            .show(childFragmentManager, "MAS")
    }

    override fun changePaymentMethod(subscription: Subscription) {
        // The commitment end date is formatted as day, month and year and inserted into the
        // warning message.
        val endDate = DateFormatters.DAY_MONTH_YEAR.format(subscription.commitment.committedUntil)
        val message = getString(R.string.order_cancel_renew_pop_up, endDate)

        // Only the DELETE button has an action; the secondary cancel button just closes the
        // dialog.
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning)
            .addMessage(message)
            .addButtonRes(
                R.string.a4_deactivate,
                NeoDialogBuilder.ButtonType.DELETE
            ) {
                analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_CANCEL_RENEW)
                // Passing false asks the dialog to turn automatic renewal off.
                OrderAutoRenewDialog.newInstance(subscription.id, false).show(childFragmentManager, "AUTORENEW")
            }
            .addButtonRes(R.string.dialog_cancel, NeoDialogBuilder.ButtonType.SECONDARY)
            .show()
    }

    override fun swapCard(subscription: Subscription) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_CHANGE_PAYMENT_METHOD)
        // The request key must match the one the result listener registers in onViewCreated, or
        // the reload after a card swap never happens.
        findNavController().navigate(SubscriptionDirections.gotoChangePaymentMode(subscription, "REQUEST_SWAP"))
    }

    override fun openHelp(subscription: Subscription) {
        findNavController().navigate(SubscriptionDirections.gotoAccess(subscription))
    }

    override fun openPlanChange(subscription: Subscription) {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning)
            .addMessage(getString(R.string.order_activate_renew_popup))
            .addButtonRes(R.string.dialog_ok, NeoDialogBuilder.ButtonType.PRIMARY) {
                analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_ACTIVATE_RENEW)
                // Passing true asks the dialog to turn automatic renewal on, after the user
                // confirms with OK.
                OrderAutoRenewDialog.newInstance(subscription.id, true)
                        .show(childFragmentManager, "AUTORENEW")
            }
            .addButtonRes(R.string.dialog_cancel, NeoDialogBuilder.ButtonType.SECONDARY)
            .show()
    }

    override fun openCancellation(sub: Subscription) {
        findNavController().navigate(SubscriptionDirections.gotoReportAProblem(sub))
    }

    override fun openOrderHistory(subscription: Subscription) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_TERMINATE_REQUEST)
        startActivity(SupportActivity.createSubscriptionCancelIntent(requireContext(), subscription))
    }

    override fun openConnectGates(specs: OpenConnectGateSpec) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_OPEN_CONNECT_GATE)
        GatesBottomSheet.newInstance(specs).show(childFragmentManager, "OPEN_CONNECT")
    }

    override fun requestChangeLicensePlate(subscription: Subscription) {
        analytics.track(Analytics.SegmentEvents.SUBSCRIPTION_CHANGE_LICENSE_PLATE)
        startActivity(
            SupportActivity.createChangePlateSubscriptionIntent(
                requireContext(),
                subscription
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SubscriptionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Drops the view model's reference to this fragment while it is paused, because the view
        // model outlives the fragment across configuration changes.
        viewModel.navigator = null
    }

    override fun onResume() {
        super.onResume()
        // Reattached on every resume, so requests made after a return from another screen reach
        // this instance.
        viewModel.navigator = this
        analytics.screen(Analytics.ScreenName.ACCOUNT_SUBSCRIPTION_DETAILS)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // ViewModelProvider caches the instance for this fragment, so create runs only once; after
        // recreation the existing view model is returned and navArgs are not read again. The
        // anonymous factory ignores modelClass and casts the result.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(navArgs.subscriptionId, navArgs.subscription) as T
            }
        }).get(SubscriptionDetailsViewModel::class.java)
        // Lifecycle callbacks reach the view model only when it implements LifecycleObserver.
        if (vm is LifecycleObserver) {
            lifecycle.addObserver(vm)
        }
        viewModel = vm

        // Lets the layout's bindings read state and actions from the view model.
        binding.setViewModel(viewModel)

        // Reload the subscription once the payment method swap returns a result
        setFragmentResultListener("REQUEST_SWAP") { _, _ ->
            viewModel.reload()
        }
    }
}
