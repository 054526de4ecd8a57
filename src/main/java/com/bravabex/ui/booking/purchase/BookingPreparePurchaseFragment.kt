/*
 * Hosts the booking purchase screen. It inflates a data-bound layout, builds a
 * BookingPreparePurchaseViewModel from the navigation arguments and acts as that view model's
 * listener for dialogs and navigation. The listener is attached in onResume and removed in
 * onPause, so view-model callbacks reach the fragment only while it is resumed. Placing an order
 * moves to the booking success destination. A call to setAddress leads through a confirmation
 * dialog to an address editor, whose saved result is written back into the view model.
 */
package com.bravabex.ui.booking.purchase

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
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.BookingPreparePurchaseBinding
import app.ui.inject.BookingPreparePurchaseArgs
import app.ui.inject.BookingPreparePurchaseViewModelFactory
import javax.inject.Inject

class BookingPreparePurchaseFragment : PreparePurchaseFragment(), BookingPreparePurchaseViewModel.Listener {
  private lateinit var binding: BookingPreparePurchaseBinding

  @Inject
  lateinit var bookingPurchaseViewModelFactory: BookingPreparePurchaseViewModelFactory

  /**
   * Assigned in onViewCreated and throws if read before then. onResume and onPause are safe
   * because they run after the view has been created.
   */
  override lateinit var viewModel: BookingPreparePurchaseViewModel

  /**
   * The navArgs delegate reads these values from the fragment's arguments Bundle on first access.
   */
  val navArgs: BookingPreparePurchaseArgs by navArgs()

  override fun onOrderPlaced(order: ProductOrder) {
    // Carries the placed order to the success destination.
    val directions = PurchaseNavigation.actionToBookingSuccess(order)
    findNavController().navigate(directions)
  }

  override fun onRetractRequired() {
    NeoDialogBuilder(requireContext())
      .addMessageRes(R.string.booking_retract_required)
      .addButtonRes(R.string.understand_button)
      .show()
  }

  private fun showAddressEditor(address: UserPostalAddress?) {
    val fragment = EditUserAddressFragment.newInstance(address)
    // The editor is shown as a dialog in the child fragment manager, and its save callback writes
    // the new address into viewModel.address.
    fragment.setListener(object : EditUserAddressFragment.AddressSavedListener {
      override fun onAddressSaved(userAddress: UserPostalAddress) {
        viewModel.address.set(userAddress)
      }
    })
    fragment.show(childFragmentManager, "")
  }

  override fun setAddress(address: UserPostalAddress?) {
    // Despite its name, this method stores nothing directly. It shows the wrong-format message and
    // opens the editor, seeded with the given address, only when the user confirms.
    AlertDialog.Builder(requireContext())
      .setMessage(R.string.nif_wrong_format)
      .setPositiveButton(R.string.dialog_ok) { _, _ -> showAddressEditor(address) }
      .show()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_prepare_purchase, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    // Clearing the listener keeps the view model from calling into a paused fragment. Callbacks
    // fired in the meantime are dropped, because the view model reaches the listener through a
    // null-safe call.
    viewModel.setListener(null)
  }

  override fun onResume() {
    super.onResume()
    viewModel.setListener(this)
  }

  override fun onRetractLegal() {
    NeoDialogBuilder(requireContext())
      .addMessageRes(R.string.booking_retract_legal)
      .addButtonRes(R.string.understand_button)
      .show()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The anonymous factory runs only when this fragment has no stored instance yet. As a result,
    // navArgs are read into the view model once, and a recreated view gets the existing view model
    // back. The cast to T is unchecked because create is generic.
    viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = bookingPurchaseViewModelFactory
        .createViewModel(
          asset = navArgs.assetSummary,
          proposal = navArgs.quoteProposal,
          walkingDistanceInMeters = navArgs.walkingDistanceInMeters,
          selectedVehicle = navArgs.selectedVehicle,
          initialAddress = navArgs.selectedAddress
        ) as T
    }).get(BookingPreparePurchaseViewModel::class.java)
    (viewModel as? LifecycleObserver)?.let {
      // Runs only when the view model implements LifecycleObserver, which then lets it receive
      // this fragment's lifecycle events.
      lifecycle.addObserver(it)
    }
    binding.setViewModel(viewModel)

    // The screen event carries the installment properties taken from the chosen proposal's
    // tarification.
    analytics.screen(
      screenName = Analytics.ScreenName.BOOKING_PURCHASE,
      properties = EventProperties.optionalInstallmentsProperties(
        navArgs.quoteProposal.tarification.installments))
  }
}
