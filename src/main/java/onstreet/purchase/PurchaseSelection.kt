package onstreet.purchase

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.commons.Location
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate

/**
 * The selection data for purchasing
 */
sealed interface PurchaseSelection {
    /** No purchase has been selected */
    object NoSelection : PurchaseSelection

    /**
     * The user has selected an asset (and vehicle) to purchase, but no
     * rate or its specific location has been selected yet.
     */
    data class OnlyAssetAndLocation(
        val assetName: String,
        val location: Location
    ) : PurchaseSelection

    /**
     * The user has selected a long term purchase rate for the user, specifying
     * the zone in which they are located and the vehicle to assign
     */
    data class LongRateSelection(
        val zone: OnStreetZone,
        val rate: OnStreetSubscriptionZoneRate,
        val vehicle: Car
    ) : PurchaseSelection

    /**
     * The user has selected a short term purchase rate for the user, specifying
     * the zone in which they are located and the vehicle to assign
     */
    data class ShortRateSelection(
        val zone: OnStreetZone,
        val rate: OnStreetZoneRate,
        val vehicle: Car
    ) : PurchaseSelection

    /**
     * Resolves the [Car] that is specified in the [PurchaseSelection]
     *
     * @return   The Car if a selection has been made that associates a Car
     *           to the purchase
     */
    fun PurchaseSelection.carOf(): Car? = when (this) {
        // Nothing to return before a selection exists, or while only an asset and location are
        // chosen. The when is exhaustive over the sealed interface, so adding a new selection type
        // fails to compile until it is handled here.
        NoSelection -> null
        is OnlyAssetAndLocation -> null
        is LongRateSelection -> this@carOf.vehicle
        is ShortRateSelection -> this@carOf.vehicle
    }
}
