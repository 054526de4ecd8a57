/*
 * Holds the state of the on-street purchase screen on top of the generic purchase view model, with
 * a fixed vehicle and no terms check. It exposes zone, rate, car and summary child models for
 * binding. isReadyToPurchase gates the purchase with three checks in a fixed order, and each
 * failure is reported through the listener. The fragment sets the listener only while it is
 * resumed; with no listener a failing check still returns false but shows nothing.
 */
package com.bravabex.ui.onstreet

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.RequestedCardType
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import com.bravabex.ui.car.PickableCarViewModel
import app.ui.inject.ProductConditionBulletItem
import ui.format.DurationFormatter
import ui.format.PriceFormat
import legal.LegalUrlBuilder
import app.onstreet.OnStreetRateSummary
import app.onstreet.ZoneColorInfo
import org.threeten.bp.Duration

/**
 * Purchase state for an on-street parking session with a fixed vehicle; the vehicle and dates
 * cannot be changed here, and no terms switch is asked for (the screen's switch is the optional
 * address).
 */
class OnStreetPreparePurchaseViewModel (
    asset: AssetSummary,
    proposal: QuoteProposal,
    fixedVehicle: Car,
    selectedZone: OnStreetZone,
    selectedRate: OnStreetZoneRate,
    priceFormatter: PriceFormat,
    durationFormatter: DurationFormatter,
    analytics: Analytics,
    userDuration: Duration?,
    abTestingCoordinator: ABTestingCoordinator,
    loadFileUseCase: LegalUrlBuilder
) : GenericPreparePurchaseViewModel(
    asset,
    proposal,
    null,
    fixedVehicle,
    priceFormatter,
    analytics,
    needsTos = false
) {

    val zoneState = ZoneColorInfo(selectedZone)

    val rateState = OnStreetRateSummary(selectedRate, SummaryState.RESUME)

    /**
     * NO_EDIT mode. The change callback only asks the listener to open vehicle selection.
     */
    val carViewModel = PickableCarViewModel(fixedVehicle, ::onChangeVehicle, PickableCarViewModel.Mode.NO_EDIT)

    /**
     * DISPLAY mode makes the summary's isSelectable false. Its date callback leads back to the
     * quote screen.
     */
    val summaryViewModel = OnStreetProposalSummaryViewModel(proposal, ::onDatesChangeRequested, durationFormatter, priceFormatter, OnStreetProposalSummaryViewModel.Mode.DISPLAY, userDuration)

    /**
     * False when the reservation rules or their card list are missing, so CMI is only needed when
     * CMI is listed.
     */
    val isCmiRequired = proposal.reservationRules?.requestedCards?.contains(RequestedCardType.CMI) ?: false

    /**
     * Starts empty. isReadyToPurchase treats any non-null value as a CMI card being present.
     */
    val cmiCard = ObservableField<CMICard?>()

    private val productType = ProductType.ON_DEMAND

    /**
     * listOfNotNull drops the null branches. For example, extendable true and stoppable false
     * gives one bullet, the extend capability.
     */
    val capabilities = listOfNotNull(
        if (proposal.tarification.extendable) ProductConditionBulletItem(R.string.onstreet_extend_capability) else null,
        if (proposal.tarification.stoppable) ProductConditionBulletItem(R.string.onstreet_stop_capability) else null
    )

    /**
     * Defaults to false. While false, any entered address is ignored by both isReadyToPurchase and
     * getCurrentAddress.
     */
    val addressRequired = ObservableBoolean()

    // Card types that show the payment method dialog instead of purchasing
    private val restrictedPaymentTypes = setOf(PaymentSourceType.AMEX, PaymentSourceType.TOTAL_GR)

    /**
     * The checks run in order and only the first failure shows a dialog. For example, an AMEX
     * source with payment needed and no CMI card shows only the payment method dialog. If no
     * payment is needed, AMEX passes the first check.
     */
    override fun isReadyToPurchase(): Boolean {
        val hasCmiCard = cmiCard.get() != null
        // The safe cast yields null for sources that are not registered cards, which skips the
        // restricted-type check.
        val paymentType = (paymentSource.get() as? UserRegisteredPaymentSource)?.cardType
        val needsPayment = paymentIsNeeded.get()

        return when {
            paymentType != null && paymentType in restrictedPaymentTypes && needsPayment -> {
                listener?.showPaymentMethodDialog(paymentType)
                false
            }
            isCmiRequired && !hasCmiCard -> {
                listener?.showCmiRequiredDialog()
                false
            }
            addressRequired.get() && address.get() == null -> {
                listener?.showAddressRequiredDialog()
                false
            }
            else -> true
        }
    }

    private var listener: Listener? = null

    private fun onChangeVehicle(car: Car) {
        listener?.navigateToSelectVehicle()
    }

    private fun onDatesChangeRequested() {
        listener?.navigateToQuote()
    }

    /**
     * Returns null whenever the address is not required, even if one was entered.
     */
    override fun getCurrentAddress(): UserPostalAddress? =
        if (addressRequired.get()) address.get() else null

    /**
     * Opening the dialog is left to the listener; the result is expected to come back through
     * cmiCard.
     */
    fun requestCmiCard() {
        listener?.showCmiDialog()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun navigateToSelectVehicle()
        fun navigateToQuote()
        fun showPaymentMethodDialog(cardType: PaymentSourceType)
        fun showCmiDialog()
        fun showCmiRequiredDialog()
        fun showAddressRequiredDialog()
    }

}
