/*
 * A click action paired with a label string and an icon drawable.
 */
package ui.commons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class ActionButton(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
    val action: () -> Unit,
)
