/*
 * Drives the subscription variant of the pre-purchase screen on top of
 * GenericPreparePurchaseViewModel and reports a SUBSCRIPTION product type. It adds two checks to
 * the base purchase flow: terms acceptance in validateInputs and withdrawal-period acknowledgement
 * in isReadyToPurchase. Each failing check calls back to the PurchaseViewListener. When no
 * listener is set, the check still returns false but no message is shown.
 */
package com.bravabex.ui.subscription

import androidx.databinding.ObservableBoolean
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties as AnalyticsProperties
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.booking.purchase.GenericPreparePurchaseViewModel
import com.bravabex.ui.util.distance.Distance
import legal.LegalUrlBuilder
import ui.format.PriceFormat
import subscription2.SubscriptionQuoteViewModel

class SubscriptionPreparePurchaseViewModel(asset: AssetSummary,
                                           initialProposal: QuoteProposal,
                                           walkingDistanceInMeters: Distance?,
                                           fixedVehicle: Vehicle,
                                           address: UserPostalAddress,
                                           deliveryAddress: UserPostalAddress?,
                                           priceFormatter: PriceFormat,
                                           analytics: Analytics,
                                           loadFileUseCase: LegalUrlBuilder,
                                           abTestingCoordinator: ABTestingCoordinator

) :
        GenericPreparePurchaseViewModel(
                asset = asset,
                proposal = initialProposal,
                walkingDistanceInMeters = walkingDistanceInMeters,
                selectedVehicle = fixedVehicle,
                priceFormatter = priceFormatter,
                analytics = analytics,
                initialAddress = address,
                deliveryAddress = deliveryAddress
        ) {

    fun getProductType(): ProductType {
        return ProductType.SUBSCRIPTION
    }

    interface PurchaseViewListener {
        fun showRetractationError()
        fun showTosMandatory2()
        fun showLegalInfo()
    }

    /**
     * A separate quote summary, built from the same proposal, asset, address, vehicle and delivery
     * address given to the base class.
     */
    val summary = SubscriptionQuoteViewModel(
            initialProposal,
            asset,
            priceFormatter,
            analytics,
            address,
            fixedVehicle,
            deliveryAddress
    )

    /**
     * Starts unacknowledged, so isReadyToPurchase fails until something sets this
     * ObservableBoolean, which getRetractationAcknowledged returns, to true.
     */
    private val retractationAcknowledged = ObservableBoolean(false)

    private var listener: PurchaseViewListener? = null

    override fun validateInputs(): Boolean {
        // The terms check applies only when needsTos is true; for example, needsTos false with
        // tosAccepted false still passes.
        if (needsTos && !tosAccepted.get()) {
            listener?.showTosMandatory2()
            return false
        }
        return true
    }

    override fun isReadyToPurchase(): Boolean {
        if (!retractationAcknowledged.get()) {
            listener?.showRetractationError()
            return false
        }
        return true
    }

    /**
     * The analytics event is sent before the listener call, so it is recorded even when no
     * listener is attached.
     */
    fun onWithdrawalInfoClicked() {
        analytics.track(Analytics.SegmentEvents.WITHDRAWAL_PERIOD_DETAILS, AnalyticsProperties.subscriptionModeProperties(true))
        listener?.showLegalInfo()
    }

    fun getRetractationAcknowledged(): ObservableBoolean {
        return retractationAcknowledged
    }

    /**
     * Passing null detaches the view, which the fragment does in onPause.
     */
    fun setListener(listener: PurchaseViewListener?) {
        this.listener = listener
    }
}
