/*
 * Loads an asset with its details by id, returning the AssetsRepository Single unchanged.
 */
package app.asset

import com.bravabex.data.asset.AssetsRepository
import com.bravabex.domain.asset.AssetWithDetails
import io.reactivex.rxjava3.core.Single

class AssetDetailsLoader(
    private val repository: AssetsRepository
) {

    fun loadAssetDetails(assetId: Long): Single<AssetWithDetails> {
        return repository.getAssetAndDetails(assetId)
    }
}
