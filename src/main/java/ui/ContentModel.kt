/*
 * Makes a banner's text resource and tap action a diffable list item; its layout and binding id
 * are the fixed values below.
 */
package ui

import androidx.annotation.StringRes
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

/**
 * A card with one call to action (the self-promotion banner); a tap runs the action.
 */
class ContentModel(@StringRes val textRes: Int, private val onClick: () -> Unit) : DiffItem {
    override val dropDownLayoutRes = R.layout.self_promo_banner
    override val dropDownBRId = 11

    /**
     * Runs the lambda given at construction each time it is called.
     */
    fun onClick() = onClick.invoke()
}
