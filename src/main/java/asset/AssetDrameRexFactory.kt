/*
 * Builds AssetPracticalInformationViewModel instances from three kinds of input: an optional
 * prefetched AssetWithDetails, an AssetSummary or an OrderAsset. Every path passes the same
 * injected ResourceProvider and AssetDetailsLoader. Only the prefetched path can supply opening
 * hours, an initial asset and the funnel flag.
 */
package asset

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.domain.order.OrderAsset
import com.bravabex.ui.asset.AssetPracticalInformationViewModel
import app.asset.AssetDetailsLoader
import ui.format.ResourceHolder

class AssetDrameRexFactory(
    private val resourceProvider: ResourceProvider,
    private val getAssetForCarParkUseCase: AssetDetailsLoader,
    private val distanceFormatter: ResourceHolder,
) {

    /**
     * A null prefetchedAsset still yields a view model: access modes and opening hours fall back
     * to empty lists and max height to null, so only assetId is certain.
     */
    fun createFromPrefetched(
        assetId: Long,
        prefetchedAsset: AssetWithDetails?,
        isFunnelInitiator: Boolean,
    ) = AssetPracticalInformationViewModel(
        assetId,
        prefetchedAsset?.summary?.accessModes ?: emptyList(),
        prefetchedAsset?.summary?.maxHeightInMeters,
        prefetchedAsset?.details?.openingHours ?: emptyList(),
        resourceProvider,
        getAssetForCarParkUseCase,
        initial = prefetchedAsset,
        isFunnelInitiator = isFunnelInitiator
    )

    /**
     * Passes an empty opening-hours list and leaves initial and isFunnelInitiator at their
     * defaults.
     */
    fun createFromSummary(assetSummary: AssetSummary) =
        AssetPracticalInformationViewModel(
            assetSummary.assetId,
            assetSummary.accessModes,
            assetSummary.maxHeightInMeters,
            emptyList(),
            resourceProvider,
            getAssetForCarParkUseCase,
        )


    /**
     * Reads the same fields as createFromSummary, taken from the order's nested summary.
     */
    fun createFromOrder(orderAsset: OrderAsset) =
        AssetPracticalInformationViewModel(
            orderAsset.summary.assetId,
            orderAsset.summary.accessModes,
            orderAsset.summary.maxHeightInMeters,
            emptyList(),
            resourceProvider,
            getAssetForCarParkUseCase,
        )
}
