/*
 * Adds a withdrawal-period step to the generic purchase view model. A purchase is ready only once
 * the user has acknowledged the withdrawal period, and the screen is told through a Listener when
 * that acknowledgment is missing or when its details are requested. The hosting screen sets and
 * clears the listener, and calls through it are skipped while none is set.
 */
package com.bravabex.ui.booking.purchase

import androidx.databinding.ObservableBoolean
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.util.distance.Distance
import ui.format.PriceFormat
import legal.LegalUrlBuilder

class BookingPreparePurchaseViewModel(
  asset: AssetSummary,
  proposal: QuoteProposal,
  walkingDistanceInMeters: Distance?,
  selectedVehicle: Car,
  priceFormatter: PriceFormat,
  analytics: Analytics,
  loadFileUseCase: LegalUrlBuilder,
  initialAddress: UserPostalAddress?,
  abTestingCoordinator: ABTestingCoordinator,

  ) : GenericPreparePurchaseViewModel(
  asset = asset,
  proposal = proposal,
  walkingDistanceInMeters = walkingDistanceInMeters,
  selectedVehicle = selectedVehicle,
  priceFormatter = priceFormatter,
  analytics = analytics,
  initialAddress = initialAddress
) {
  interface Listener {
    fun onRetractRequired()
    fun onRetractLegal()
  }

  /**
   * Starts false, so each new view model requires a fresh acknowledgment before purchasing.
   */
  val withdrawalAcknowledged: ObservableBoolean = ObservableBoolean(false)
  private var listener: Listener? = null

  /**
   * Checks the acknowledgment before the base checks. When it is missing, the listener is asked to
   * explain and false is returned without running super.isReadyToPurchase().
   */
  override fun isReadyToPurchase(): Boolean =
    if (!withdrawalAcknowledged.get()) {
      listener?.onRetractRequired()
      false
    } else {
      super.isReadyToPurchase()
    }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  fun showWithdrawalPeriodDetails() {
    // The event is tracked before the listener is notified, so it is recorded even when no
    // listener is attached.
    analytics.track(Analytics.SegmentEvents.WITHDRAWAL_PERIOD_DETAILS, EventProperties.subscriptionModeProperties(false))
    listener?.onRetractLegal()
  }
}
