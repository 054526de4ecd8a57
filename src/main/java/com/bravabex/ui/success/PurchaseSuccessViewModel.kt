/*
 * Holds the state behind the purchase success screen for one order: a summary formatter, a success
 * message picked by order type, and a one-time request for an access tutorial. As a lifecycle
 * observer, its onResume asks the listener for the tutorial. A flag limits that request to once
 * per view model instance, and the request waits until a listener is attached. Action methods
 * forward to the listener and are dropped while none is set.
 */
package com.bravabex.ui.success

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.factory.hasOnStreetAsset
import app.order.details.OrderSummaryFormatter
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.asset.AccessControl.HANDS_ON_WHEEL
import com.bravabex.domain.asset.AccessControl.MAS
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.live.R
import ui.format.PriceFormat
import app.ui.base.BaseViewModel

class PurchaseSuccessViewModel(
	private val order: ProductOrder,
	private val priceFormatter: PriceFormat
) : BaseViewModel(), LifecycleObserver {

	// Shows the access tutorial matching the first asset's access modes
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		// Returning before the flag is set means a resume with no listener leaves the tutorial
		// pending for a later resume.
		if (accessTutorialShown || listener == null) return
		// Does nothing on an order with no assets; only the first asset is checked, while
		// hasHandsOnWheel and hasMas cover all assets.
		val firstMode = order.assets
			.firstOrNull()
			?.summary
			?.accessModes ?: return
		// Set before a mode is chosen, so a first asset with neither mode also counts as shown and
		// is never retried.
		accessTutorialShown = true
		// HANDS_ON_WHEEL wins when both are present: modes containing HANDS_ON_WHEEL and MAS
		// request only the HANDS_ON_WHEEL tutorial.
		if (firstMode.contains(AccessControl.HANDS_ON_WHEEL)) {
			listener?.onAccessControlRequested(AccessControl.HANDS_ON_WHEEL)
		} else if (firstMode.contains(AccessControl.MAS)) {
			listener?.onAccessControlRequested(AccessControl.MAS)
		}
	}

	interface Listener {
		fun onAccessControlRequested(access: AccessControl)
		fun onReferralBannerClicked()
		fun onOrderAccessRequested(order: ProductOrder)
	}

	private var listener : Listener? = null

	private var accessTutorialShown = false

	/**
	 * Built once at construction from the same order and formatter the view model received.
	 */
	val orderSummary: OrderSummaryFormatter = OrderSummaryFormatter(order, priceFormatter)
	private val firstAsset = order.assets.firstOrNull()
	private val hasHandsOnWheel = order
			.assets.any { it.summary.accessModes.contains(HANDS_ON_WHEEL) }
	private val hasMas = order
		.assets.any { it.summary.accessModes.contains(MAS) }

	/**
	 * Takes a Context on each call instead of keeping one. With no assets, assetName is null and
	 * is still passed as the format argument.
	 */
	fun getSuccessMessage(context: Context): CharSequence {
		val assetName = firstAsset?.summary?.assetName

		// A SubscriptionOrder with an on-street asset gets subscription_success_onstreet, and any
		// other SubscriptionOrder gets subscription_success. Every other order type gets
		// booking_success.
		return when (order) {
			is SubscriptionOrder -> {
				if (order.hasOnStreetAsset()) {
					context.getString(R.string.subscription_success_onstreet, assetName)
				} else {
					context.getString(R.string.subscription_success, assetName)
				}
			}
			else -> {
				context.getString(R.string.booking_success, assetName)
			}
		}
	}

	fun requestReferral() {
		listener?.onReferralBannerClicked()
	}

	fun requestOrderAccess() {
		listener?.onOrderAccessRequested(order)
	}

	fun setListener(newListener : Listener?) {
		listener = newListener
	}
}
