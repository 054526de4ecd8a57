package ui.carpark.access

import com.bravabex.domain.asset.AssetWithDetails
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

/**
 * Block showing an asset's name with actions for access guidance and the tariff grid.
 */
internal class AssetDetailsItem(
    private val assetAndDetails: AssetWithDetails,
    private val onAccessClick: (String, String, String) -> Unit,
    private val onTariffGridClicked: (AssetWithDetails) -> Unit
) : DiffItem {

    override val dropDownLayoutRes: Int = R.layout.all_about_block
    override val dropDownBRId: Int = 11

    val title: String = assetAndDetails.summary.name

    /**
     * The three details strings are passed in this fixed order, matching the callback's parameter
     * order.
     */
    fun accessClicked() = onAccessClick(
        assetAndDetails.details.whereToGo,
        assetAndDetails.details.whereToRetrieve,
        assetAndDetails.details.whereToPark
    )

    fun tariffGridClicked() { onTariffGridClicked(assetAndDetails) }
}
