/*
 * Renders a vertical stack of checkable cards, one per supported payment mode, and reports taps
 * through onSelect; the checked card comes only from the mode argument, so the caller must pass
 * the tapped mode back for the check to move.
 */
package payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.PaymentMode.CREDIT_CARD
import com.bravabex.domain.account.card.PaymentMode.SDD_MANDATE
import com.bravabex.domain.account.card.PaymentMode.TOTAL_GR
import com.bravabex.ui.compose.basics.CheckableCard as checkableCard
import compose.theme.ChartSpacing

@Suppress("LongMethod")
@Composable
fun PaymentMethodSelector(
    selectable: List<PaymentMode>,
    modifier: Modifier = Modifier,
    mode: PaymentMode? = null,
    onSelect: (PaymentMode) -> Unit = {}
) {
    // When mode is null the first entry of selectable counts as checked, so an empty list throws
    // here; a mode absent from selectable leaves every card unchecked.
    val selected = mode ?: selectable.first()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(ChartSpacing.spacing16Alt)
    ) {
        // Cards appear in this fixed order whatever the order of selectable; duplicates show once
        // and other modes are skipped.
        if (selectable.contains(CREDIT_CARD))
            CreditCard(checked = selected == CREDIT_CARD, onClick = { onSelect(CREDIT_CARD) })
        if (selectable.contains(TOTAL_GR))
            TotalGr(checked = selected == TOTAL_GR, onClick = { onSelect(TOTAL_GR) })
        if (selectable.contains(SDD_MANDATE))
            Sepa(checked = selected == SDD_MANDATE, onClick = { onSelect(SDD_MANDATE) })
    }
}

/**
 * Each wrapper passes its state straight to checkableCard with a fixed content block from
 * ComposableSingletons.
 */
@Composable
private fun CreditCard(checked: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    checkableCard(checked, modifier, onClick, ComposableSingletons.cardsContent)

@Composable
private fun Sepa(checked: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    checkableCard(checked, modifier, onClick, ComposableSingletons.sddContent)

@Composable
private fun TotalGr(checked: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    checkableCard(checked, modifier, onClick, ComposableSingletons.totalContent)
