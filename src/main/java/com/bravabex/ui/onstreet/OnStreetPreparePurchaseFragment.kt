/*
 * Runs the on-street purchase screen. It inflates a data-bound layout, builds the view model from
 * the navigation arguments through the injected factory, and binds it to the layout. While the
 * fragment is resumed it is the view model's listener, and it turns each callback into a dialog or
 * a back-stack pop to an earlier on-street screen. A placed order moves forward to the success
 * screen.
 */
package com.bravabex.ui.onstreet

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.cmi.CMIEditCardFragment
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.OnStreetPreparePurchaseBinding
import javax.inject.Inject
import app.onstreet.OnStreetPreparePurchaseFactory
import app.onstreet.OnStreetPreparePurchaseFragmentArgs

class OnStreetPreparePurchaseFragment : PreparePurchaseFragment(), OnStreetPreparePurchaseViewModel.Listener {

    /**
     * Set in onCreateView and read in onViewCreated, so it depends on the fragment calling these
     * in that order.
     */
    private lateinit var binding: OnStreetPreparePurchaseBinding
    /**
     * Assigned in onViewCreated, so it must not be read before the view is created.
     */
    override lateinit var viewModel: OnStreetPreparePurchaseViewModel

    @Inject lateinit var viewModelFactory: OnStreetPreparePurchaseFactory

    private val navArgs : OnStreetPreparePurchaseFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_prepare_purchase, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, every listener?. call in the view model does nothing, so no
        // dialog or navigation is started while the fragment is paused.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Registers again on every resume, so callbacks work again after a pause.
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment and only calls create when it holds no instance
        // yet, so the navigation arguments are read once per view model. The result is cast to T,
        // which here is OnStreetPreparePurchaseViewModel.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(
                    navArgs.assetSummary,
                    navArgs.proposal,
                    navArgs.selectedVehicle,
                    navArgs.selectedZoneValue,
                    navArgs.selectedRate,
                    navArgs.userDuration
                ) as T
        })[OnStreetPreparePurchaseViewModel::class.java]

        // The smart cast lets the view model be added as an observer only when it implements
        // LifecycleObserver.
        if (viewModel is LifecycleObserver) lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)

    }

    override fun setAddress(address: UserPostalAddress?) {
    }

    override fun navigateToQuote() {
        // Passing false pops down to the quote screen but keeps it on the stack, so it becomes the
        // visible destination.
        findNavController().popBackStack(R.id.onStreetQuoteFragment, false)
    }

    override fun showAddressRequiredDialog() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.onstreet_address_required)
            .addButtonRes(R.string.dialog_ok)
            .show2()
    }

    override fun navigateToSelectVehicle() {
        // Uses the same pop pattern as navigateToQuote to return to the vehicle selection screen.
        findNavController().popBackStack(R.id.onStreetSelectVehicleFragment, false)
    }

    override fun showCmiDialog() {
        val dialog = CMIEditCardFragment.newInstance()
        // Shown through childFragmentManager under the tag ADD_CMI, so this fragment owns the
        // dialog.
        dialog.show(childFragmentManager, "ADD_CMI")
    }

    /**
     * An informational dialog that only has an OK button; purchase does not go ahead from here.
     */
    override fun showPaymentMethodDialog(cardType: PaymentSourceType) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_a_payment_method)
            .setMessage(R.string.onstreet_payment_methods_listing)
            .setPositiveButton(R.string.dialog_ok, this::onPaymentMethodAcknowledged)
            .show()
    }

    override fun showCmiRequiredDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.cmi_required)
            .setPositiveButton(R.string.dialog_ok, this::onCmiRequiredAcknowledged)
            .show()
    }

    /**
     * Goes to the same destination as navigateToQuote, the quote screen.
     */
    override fun onDialogDismissed() {
        findNavController().popBackStack(R.id.onStreetQuoteFragment, false)
    }

    /**
     * The order is sent on together with this screen's zone and rate arguments.
     */
    override fun onOrderPlaced(order: ProductOrder) {
        findNavController().navigate(
            GotoOnstreetSuccessDirections.actionGotoOnstreetSuccess(order, navArgs.selectedZoneValue, navArgs.selectedRate)
        )
    }

    private fun onPaymentMethodAcknowledged(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, which: Int) = Unit

    private fun onCmiRequiredAcknowledged(dialog: DialogInterface, which: Int) {
    }
}
