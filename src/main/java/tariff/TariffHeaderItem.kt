/*
 * Single shared header row for the tariff list, bound through the view_tariff_row_header layout.
 */
package tariff

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

object TariffHeaderItem : DiffItem {

    override val dropDownLayoutRes = R.layout.view_tariff_row_header

    // data binding variable id
    override val dropDownBRId = 11
}
