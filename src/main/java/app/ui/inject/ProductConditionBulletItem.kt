/*
 * List item that shows one product-condition bullet from a text resource id, always using the
 * bullet-point layout.
 */
package app.ui.inject

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class ProductConditionBulletItem(val textRes: Int) : DiffItem {

    private val layoutRes = R.layout.view_product_condition_bullet_point

    override val dropDownLayoutRes: Int
        get() = layoutRes

    override val dropDownBRId: Int = 11
}
