/*
 * Row model for a car park that copies display fields from an AssetSummary and forwards more-info
 * clicks to an optional callback.
 */
package ui.carpark

import android.view.View
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.ui.util.distance.Distance

class CarParkItem(
    private val assetSummary: AssetSummary,
    walkingDistanceInMeters: Distance?,
    private val isMoreInfoAvailable: Boolean,
    private val onCarParkMoreInfo: ((AssetSummary, View) -> Unit)? = null
) {

    val name = assetSummary.ownerId
    val category = assetSummary.assetName
    val distance = walkingDistanceInMeters
    val address = assetSummary.location.name
    val showMoreInfo = isMoreInfoAvailable
    /**
     * first() throws NoSuchElementException if accessModes is empty.
     */
    val accessControl = assetSummary.accessModes.first()
    /**
     * Pair of latitude first, then longitude.
     */
    val coordinates = assetSummary.location.latitude to assetSummary.location.longitude

    /**
     * A null distance gives 0.5f; any known distance gives 1.0f.
     */
    private val markerScale = if (walkingDistanceInMeters == null) 0.5f else 1.0f

    fun onMoreInfoClick(view: View) {
        // With no callback supplied, the click does nothing.
        onCarParkMoreInfo?.invoke(assetSummary, view)
    }
}
