/*
 * Row holding one asset summary; showDirections hands that summary to the directions callback the
 * row was built with.
 */
package app.booking.proposal

import com.bravabex.domain.asset.AssetSummary
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class AssetSummaryItem(
    private val assetSummary: AssetSummary,
    private val onShowDirections: (AssetSummary) -> Unit,
    override val dropDownLayoutRes: Int = R.layout.view_on_demand_proposal,
    override val dropDownBRId: Int = 11
) : DiffItem {

    fun showDirections() {
        onShowDirections(assetSummary)
    }
}
