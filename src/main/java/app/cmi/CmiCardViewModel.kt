/*
 * Wraps a card as a drop-down list item: it exposes the card id and whether an expiry exists,
 * formats the expiry into a localized label, and hands the card to the supplied callback when
 * selected.
 */
package app.cmi

import android.content.Context
import com.bravabex.domain.account.card.CMICard
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.format.DateTimeFormatter

class CmiCardViewModel(
    private val card: CMICard,
    private val onSelect: (CMICard) -> Unit,
    private val layoutId: Int = R.layout.view_cmi,
    // data-binding variable id of the card item
    private val variableId: Int = 11,
) : DiffItem {
    val maskedNumber: String = card.id
    val hasExpiry: Boolean = card.expirationDate != null

    override val dropDownLayoutRes: Int get() = layoutId

    override val dropDownBRId: Int get() = variableId

    fun expirationLabel(context: Context): String {
        val expiry =
            card.expirationDate
                ?.let { expiryFormatter.format(it) }
        // Returns an empty string when there is no expiration date; otherwise a March 2027 expiry
        // formats as "03/27" and is inserted into the string resource.
        return expiry?.let { context.getString(R.string.cmi_expiration_date, it) } ?: ""
    }

    fun select() {
        onSelect(card)
    }

    companion object {
        /**
         * The pattern gives month then two-digit year, and one immutable formatter is shared by
         * all instances.
         */
        private val expiryFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yy")
    }
}
