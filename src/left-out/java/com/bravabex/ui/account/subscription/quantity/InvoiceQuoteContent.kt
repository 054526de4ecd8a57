package com.bravabex.ui.account.subscription.quantity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravabex.live.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import model.QuoteState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.pluralStringResource

/**
 * Lays out the invoice quote texts inside the constraint layout scope.
 *
 * @param scope The constraint layout scope.
 * @param onLayout Invoked when the scope's helpers hash code changed while laying out.
 * @param label The heading text of the quote.
 * @param quote Quote data supplying the place count and the value text.
 */
@Composable
fun InvoiceQuoteContent(
    scope: ConstraintLayoutScope,
    onLayout: () -> Unit,
    label: String,
    quote: QuoteState
) {
    // Read before reset so the check at the end can tell whether the helpers changed during this
    // pass.
    val previousHelpersHashCode = scope.helpersHashCode
    // Reset clears the previous pass's refs and helpers. createRefs must come after it, or old
    // refs would carry over.
    scope.reset()
    val (topRef, valueRef, labelRef) = scope.createRefs()

    Text(
        text = label,
        modifier = with(scope) { Modifier.constrainAs(topRef, InvoiceQuoteTopConstraint) },
        style = MaterialTheme.typography.bodySmall
    )

    // The count is passed twice: once to pick the plural form, once as the formatted argument.
    val quantityText = pluralStringResource(R.plurals.quantity_places_delta, quote.count, quote.count.toString())

    Text(
        text = quantityText,
        modifier = with(scope) {
            Modifier.constrainAs(
                valueRef,
                remember(topRef, labelRef) {
                    InvoiceQuoteValueConstraint(
                        topRef = topRef,
                        labelRef = labelRef,
                    )
                }
            )
        },
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.bodyMedium
    )

    Text(
        text = quote.valueLabel,
        modifier = with(scope) {
            Modifier.constrainAs(
                labelRef,
                remember(valueRef) { InvoiceQuoteLabelConstraint(valueRef = valueRef) }
            )
        },
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.bodyMedium,
    )

    // onLayout runs only when the helpers hash changed, not on every recomposition.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        onLayout()
    }
}
