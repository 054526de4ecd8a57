/*
 * Maps one PurchaseSelection variant to the row's title, subtitle and footer, and routes a click
 * to the listener method for that variant; any other variant shows nulls and ignores clicks.
 */
package com.bravabex.ui.home

import onstreet.purchase.PurchaseSelection

/**
 * The last on-street purchase shown on the on-street home; a click repeats it through the listener.
 */
class HomeViewModel(private val purchase: PurchaseSelection, private val listener: Listener) {

    /**
     * Rate selections show the zone name, and an asset-only selection shows its asset name.
     */
    val title: String? = when (purchase) {
        is PurchaseSelection.ShortRateSelection -> purchase.zone.name
        is PurchaseSelection.LongRateSelection -> purchase.zone.name
        is PurchaseSelection.OnlyAssetAndLocation -> purchase.assetName
        else -> null
    }
    val subtitle: String? = when (purchase) {
        is PurchaseSelection.ShortRateSelection -> purchase.rate.name
        is PurchaseSelection.LongRateSelection -> purchase.rate.name
        else -> null
    }
    /**
     * Only the two rate selections carry a vehicle, so only they show its plate.
     */
    val footer: String? = when (purchase) {
        is PurchaseSelection.ShortRateSelection -> purchase.vehicle.plateNumber
        is PurchaseSelection.LongRateSelection -> purchase.vehicle.plateNumber
        else -> null
    }
    val isSelected = false
    /**
     * A NoSelection row is disabled; every other variant stays enabled, including ones that
     * onClick ignores.
     */
    val isEnabled = purchase !is PurchaseSelection.NoSelection

    fun onClick() {
        // Smart casts let each branch pass the narrowed type that its listener method expects.
        when (purchase) {
            is PurchaseSelection.ShortRateSelection -> listener.onActivePurchaseClicked(purchase)
            is PurchaseSelection.LongRateSelection -> listener.onPastPurchaseClicked(purchase)
            is PurchaseSelection.OnlyAssetAndLocation -> listener.onUpcomingPurchaseClicked(purchase)
            else -> {}
        }
    }

    interface Listener {
        fun onActivePurchaseClicked(purchase: PurchaseSelection.ShortRateSelection)
        fun onPastPurchaseClicked(purchase: PurchaseSelection.LongRateSelection)
        fun onUpcomingPurchaseClicked(purchase: PurchaseSelection.OnlyAssetAndLocation)
    }
}
