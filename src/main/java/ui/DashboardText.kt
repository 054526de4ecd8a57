/*
 * Holds one card's icon, text and figure. title and subtitle are getters over quantity and text,
 * read again on each access.
 */
package ui

import androidx.annotation.DrawableRes

/**
 * One referral dashboard card: the figure is its title and the text below it the subtitle.
 */
data class DashboardText(@DrawableRes val iconRes: Int, val text: String, val quantity: String) {
    val title get() = quantity
    val subtitle get() = text
}
