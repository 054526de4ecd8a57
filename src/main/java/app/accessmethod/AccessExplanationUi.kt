/*
 * Carries the resource ids and close callback that AccessExplanationPopup resolves and draws.
 */
package app.accessmethod

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class AccessExplanationUi(
    @StringRes val title: Int,
    @DrawableRes val illustration: Int,
    @StringRes val explanation: Int,
    val onClose: () -> Unit
)
