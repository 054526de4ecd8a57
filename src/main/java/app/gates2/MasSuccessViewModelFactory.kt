/*
 * Builds a MasSuccessViewModel for a given gate type and asset id, passing along the asset-details
 * loader it holds.
 */
package app.gates2

import app.asset.AssetDetailsLoader
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.ui.gates.mas.MasSuccessViewModel

class MasSuccessViewModelFactory(
        private val getAssetData: AssetDetailsLoader
) {

    fun createViewModel(gateType: GateType, assetId: Long): MasSuccessViewModel {
        return MasSuccessViewModel(gateType, getAssetData, assetId)
    }
}
