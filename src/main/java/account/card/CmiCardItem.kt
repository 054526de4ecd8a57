/*
 * Wraps a CMICard as a data-bound list item. It exposes the card id, a fixed icon and the expiry
 * date formatted as day/month/year. Clicks are forwarded to the callback together with the card.
 * It also reports a layout and a binding variable id.
 */
package account.card

import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter

class CmiCardItem(
    private val personnalCard: CMICard,
    private val onClicked: (CMICard) -> Unit,
    private val layout: Int = R.layout.personnal_card_item,
    private val variable: Int = 11
) : DiffItem {
    private val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    /**
     * Null when the card has no expiration date.
     */
    val expiryDate = personnalCard.expirationDate?.format(dateFormatter)
    val imageRes = R.drawable.ic_cmi
    val cardNumber = personnalCard.id

    fun onClick() = onClicked(personnalCard)

    override val dropDownLayoutRes: Int get() = layout

    override val dropDownBRId: Int get() = variable
}
