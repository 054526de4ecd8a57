/*
 * Holds the state of a booking purchase screen for one asset and quote proposal, and turns a
 * purchase tap into calls on the attached view. Data binding reads the observable fields for
 * price, payment source, address, terms acceptance and an error message id. onPurchase runs
 * validateInputs and then isReadyToPurchase, picks the payment source, tracks an analytics event
 * and passes everything to view.showFinalizePurchase.
 */
package com.bravabex.ui.booking.purchase

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleObserver
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import app.car2.VehicleNameFormatter
import app.payment.navigation.InstallmentSelector
import app.ui.inject.QuoteDisplayModel
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.NoPayment
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import ui.carpark.CarParkItem
import ui.format.PriceFormat
import com.bravabex.ui.util.distance.Distance
import org.threeten.bp.ZonedDateTime
import app.ui.base.BaseViewModel

/**
 * Open so subclasses can override validateInputs, getCurrentAddress and isReadyToPurchase;
 * proposal is a var because updateProposal replaces it.
 */
open class GenericPreparePurchaseViewModel(
    private val asset: AssetSummary,
    private var proposal: QuoteProposal,
    walkingDistanceInMeters: Distance?,
    private val selectedVehicle: Vehicle,
    private val priceFormatter: PriceFormat,
    val analytics: Analytics,
    initialAddress: UserPostalAddress? = null,
    private val deliveryAddress: UserPostalAddress? = null,
    protected val needsTos: Boolean = true) : BaseViewModel(), LifecycleObserver {

    /**
     * The more-info callback ignores its second argument and passes the summary to
     * onCarParkMoreInfo.
     */
    val walkingDistanceCalculator = CarParkItem(asset, walkingDistanceInMeters, false) { summary, _ ->
        onCarParkMoreInfo(summary)
    }
    val priceInfo: ObservableField<QuoteDisplayModel> =
        ObservableField(QuoteDisplayModel(proposal, priceFormatter))
    val paymentSource: ObservableField<UserPaymentSource> = ObservableField()
    val address: ObservableField<UserPostalAddress> = ObservableField(initialAddress)
    /**
     * When this is false, validateInputs does not require a payment source and onPurchase uses
     * NoPayment.
     */
    val paymentIsNeeded = ObservableBoolean(proposal.tarification.isPaymentNeeded)

    /**
     * Read once at construction, so updateProposal does not change it; installmentCalculator is
     * built the same way.
     */
    val paymentModes: List<PaymentMode> = proposal.tarification.allowedPaymentMethods
    /**
     * validateInputs stores the string resource id of the error message here, and
     * resetSelectedIndex sets it back to 0.
     */
    val selectedIndex: ObservableInt = ObservableInt()
    private val loading = ObservableBoolean(false)
    val tosAccepted = ObservableBoolean(false)

    val vehicleInfo = VehicleNameFormatter(selectedVehicle)
    val installmentCalculator = InstallmentSelector(
        proposal.tarification.installments,
        priceFormatter,
        analytics)

    private val productType = ProductType.BOOKING

    /**
     * The fragment sets this in onResume and clears it in onPause, so every view call uses ?. and
     * does nothing while the view is detached.
     */
    open var view: PreparePurchaseView? = null

    /**
     * Checks run in a fixed order and report only the first failure: a missing payment source when
     * payment is needed, then a missing address for OFF_STREET assets, then unaccepted terms when
     * needsTos is true.
     */
    protected open fun validateInputs(): Boolean {
        when {
            paymentSource.get() == null && paymentIsNeeded.get() -> {
                selectedIndex.set(R.string.purchase_please_select_a_card)
                return false
            }
            address.get() == null && asset.assetType == AssetType.OFF_STREET -> {
                selectedIndex.set(R.string.purchase_fill_address_error)
                return false
            }
            needsTos && !tosAccepted.get() -> {
                view?.showTosMandatory()
                return false
            }
        }
        return true
    }

    fun updateProposal(changedProposal: QuoteProposal) {
        proposal = changedProposal
        priceInfo.set(QuoteDisplayModel(proposal, priceFormatter))
        paymentIsNeeded.set(proposal.tarification.isPaymentNeeded)
    }

    /**
     * A failed check returns silently, because validateInputs has already shown its error.
     */
    fun onPurchase() {
        if (!validateInputs()) {
            return
        }
        if (!isReadyToPurchase()) {
            return
        }

        val address = getCurrentAddress()
        val installment = installmentCalculator.getSelectedInstallment()

        // The !! relies on validateInputs having rejected a null source while payment is needed.
        var paymentToUse: UserPaymentSource = if (paymentIsNeeded.get()) {
            paymentSource.get()!!
        } else {
            NoPayment
        }

        // Only a manual source gets the installment attached; any other source, and NoPayment,
        // passes through unchanged.
        if (installment != null && paymentToUse is ManualPaymentSource) {
            paymentToUse = ManualPaymentSourceWithInstallment(paymentToUse, installment)
        }

        analytics.track(Analytics.SegmentEvents.CTA_QUOTE_PURCHASE,
            properties = EventProperties.purchaseProperties(
                paymentToUse,
                proposal,
                asset.assetType,
                installment))

        view?.showFinalizePurchase(
            asset,
            proposal,
            selectedVehicle,
            paymentToUse,
            address,
            deliveryAddress)
    }

    protected open fun getCurrentAddress(): UserPostalAddress? {
        return address.get()
    }

    fun showTerms() {
        val url = proposal.tosUrl
        view?.showTerms(url)
    }

    private fun onCarParkMoreInfo(assetSummary: AssetSummary) {
        view?.openCarParkDetails(assetSummary, proposal.start, proposal.end)
    }

    fun resetSelectedIndex() {
        selectedIndex.set(0)
    }

    /**
     * Lets a subclass block the purchase after validation; this base version always allows it.
     */
    protected open fun isReadyToPurchase(): Boolean {
        return true
    }

    interface PreparePurchaseView {

        fun setAddress(address: UserPostalAddress?)
        fun showTerms(url: String?)
        fun openCarParkDetails(assetSummary: AssetSummary, start: ZonedDateTime, end: ZonedDateTime)

        fun showFinalizePurchase(
            asset: AssetSummary,
            proposal: QuoteProposal,
            vehicle: Vehicle,
            paymentToUse: UserPaymentSource,
            address: UserPostalAddress?,
            deliveryAddress: UserPostalAddress?)

        fun showTosMandatory()
    }
}
