/*
 * Adapts one registered payment source into bindable values for a card row. The mode decides
 * clickability and icon, the card fields are read once at construction, and selectCard hands the
 * source back to the supplied callback. The layout and binding variable are reported through the
 * DiffItem overrides.
 */
package com.bravabex.ui.account.payment

import androidx.annotation.DrawableRes
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter

class UserPaymentSourceViewModel(
    private val paymentSource: UserRegisteredPaymentSource,
    private val onCardSelected: (UserRegisteredPaymentSource) -> Unit,
    mode: Mode,
    private val layout: Int = R.layout.view_selectable_card,
    private val variable: Int = 11
) : DiffItem {

    private val clickable = mode.isClickable

    val clickable2: Boolean
        get() = clickable

    @DrawableRes
    val iconRes: Int = when (mode) {
        Mode.SELECTABLE_FAVORITABLE -> if (paymentSource.isFavorite) R.drawable.ic_favorite else mode.icon
        else -> mode.icon
    }

    val paymentSourceType = paymentSource.cardType
    val cardLabel : String = paymentSource.formattedCardNumber
    /**
     * Uses the shared MM/yy pattern, which gives a two-digit month and a two-digit year.
     */
    val expiration : String = paymentSource.expiration.format(expirationFormatter)

    /**
     * Each mode fixes both the icon and whether the row responds to taps, and only VIEW is not
     * clickable.
     */
    enum class Mode(@DrawableRes val icon: Int, val isClickable: Boolean) {
        DROPDOWN(R.drawable.arrow_down, true),
        SELECTABLE_NO_FAV(0, true),
        SELECTABLE_FAVORITABLE(0, true),
        EDIT(R.drawable.ic_edit, true),
        VIEW(0, false)
    }

    override val dropDownLayoutRes: Int
        get() = layout

    override val dropDownBRId: Int
        get() = variable

    fun selectCard() {
        onCardSelected.invoke(paymentSource)
    }

    companion object {
        private val expirationFormatter = DateTimeFormatter.ofPattern("MM/yy")
    }
}
