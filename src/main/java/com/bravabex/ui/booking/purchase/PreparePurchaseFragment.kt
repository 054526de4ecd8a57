/*
 * Serves as the base fragment for purchase screens and implements the view interface of the view
 * model together with the payment-card and booking-confirmation dialog listeners. It attaches
 * itself to the viewModel that a subclass supplies, only between onResume and onPause. It turns
 * view-model requests into dialogs, activities or navigation, and a saved card goes back into
 * viewModel.paymentSource.
 */
package com.bravabex.ui.booking.purchase

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bravabex.analytics.Analytics
import app.payment.addcard.AddPaymentCardDialog
import app.ui.dialogs.WebViewFragmentArgs as WebViewArgs
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import ui.base.BaseLoginFragment
import com.bravabex.ui.carpark.CarParkActivity
import com.bravabex.ui.tos.TosActivity
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import androidx.navigation.fragment.NavHostFragment
import extensions.BrowserUtils

@Suppress("TooManyFunctions")
abstract class PreparePurchaseFragment :
    BaseLoginFragment(forceAuth = true),
    GenericPreparePurchaseViewModel.PreparePurchaseView,
    AddPaymentCardDialog.PaymentListener,
    BookingConfirmationDialog.BookingConfirmationListener {

    @Inject lateinit var analytics: Analytics

    /**
     * A subclass supplies this, and it must be ready by onResume, where it is first read.
     */
    protected abstract val viewModel: GenericPreparePurchaseViewModel

    /**
     * Cancelling the dialog leaves the screen by navigating up.
     */
    override fun onDialogCancelled() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Called when the quote-expired dialog is acknowledged
     */
    protected open fun onDialogDismissed() {
    }

    /**
     * Shows the quote-expired alert; its OK button calls onQuoteExpiredOk, which forwards to
     * onDialogDismissed.
     */
    override fun onBookingCancelled() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.quote_expired)
            .setMessage(R.string.quote_expired_explanation)
            .setPositiveButton(R.string.dialog_ok, ::onQuoteExpiredOk)
            .show()
    }

    /**
     * The signature matches DialogInterface.OnClickListener, so this can be passed as a function
     * reference, and both arguments are ignored.
     */
    private fun onQuoteExpiredOk(
        @Suppress("UNUSED_PARAMETER") di: DialogInterface,
        @Suppress("UNUSED_PARAMETER") i: Int) {
        onDialogDismissed()
    }

    /**
     * A confirmation is answered with a warning dialog that has only a back button.
     */
    override fun onBookingConfirmed() {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning_strong)
            .addMessageRes(R.string.onstreet_no_free_session)
            .addSecondaryButton(R.string.common_back)
            .show2()
    }

    override fun showTosMandatory() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.sub_tos_is_mandatory)
            .addPrimaryButton(R.string.dialog_ok)
            .show2()
    }

    /**
     * Only the asset id is passed to the car-park activity; start and end are not used.
     */
    override fun openCarParkDetails(
        assetSummary: AssetSummary,
        start: ZonedDateTime,
        end: ZonedDateTime) {
        startActivity(
            BrowserUtils.wrap(
                CarParkActivity.newIntent2(
                    requireContext(),
                    assetSummary.assetId)))
    }

    /**
     * Shown as a child dialog tagged FINALIZE_PURCHASE, which reports back through the
     * BookingConfirmationListener methods above.
     */
    override fun showFinalizePurchase(
        asset: AssetSummary,
        proposal: QuoteProposal,
        vehicle: Vehicle,
        payment: UserPaymentSource,
        address: UserPostalAddress?,
        deliveryAddress: UserPostalAddress?) {
        BookingConfirmationDialog.createInstance(
            asset,
            proposal,
            vehicle,
            payment,
            address,
            deliveryAddress)
            .show(childFragmentManager, "FINALIZE_PURCHASE")
    }

    /**
     * Detaching here keeps the view model from showing dialogs on a paused fragment.
     */
    override fun onPause() {
        super.onPause()
        viewModel.view = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.view = this
    }

    /**
     * A null or blank URL falls back to the default terms activity; any other URL opens in the
     * in-app web view destination.
     */
    override fun showTerms(url: String?) {
        if (url.isNullOrBlank()) {
            startActivity(
                TosActivity.createDefaultIntent(
                    requireContext()))
        } else {
            NavHostFragment.findNavController(this)
                .navigate(R.id.webViewFragment,
                    WebViewArgs(url).toBundle())
        }
    }

    // New card is saved
    override fun onCardSaved(paymentSource: UserRegisteredPaymentSource) {
        // A newly saved card becomes the selected payment source, which satisfies the payment
        // check in validateInputs.
        viewModel.paymentSource.set(paymentSource)
    }

    override fun onPaymentClosed() {
    }

    /**
     * Delegates to setAddress from the view interface, which concrete subclasses must implement.
     */
    override fun onAddressEdit(address: UserPostalAddress?) {
        setAddress(address)
    }
}
