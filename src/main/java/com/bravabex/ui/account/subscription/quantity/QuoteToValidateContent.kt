/*
 * Lays out a quote for confirmation inside an existing ConstraintLayout. It shows the date range,
 * the change in places and its price, the fees, a divider, the total including VAT and a tip card.
 * Each child gets one of the references from createRefs, and a constraint object built from the
 * references it is placed against. Position comes from those links, not from the order in which
 * the children are emitted.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.InfoCard
import com.bravabex.ui.compose.basics.InfoCardType
import com.bravabex.ui.compose.basics.TitleSmall as TitleText
import subscriptions.QuoteSummary as Quote
import kotlin.math.abs

/**
 * This is an extension on ConstraintLayoutScope, so it can only be called from a ConstraintLayout
 * content block, and it adds children to that layout.
 */
@Composable
fun ConstraintLayoutScope.QuoteToValidateContent(quote: Quote) {

    // Each of the nine references must be bound to exactly one child; quoteError holds the divider
    // and quoteErrorLabel and quoteErrorValue hold the total row.
    val (quoteStart, quoteRuleInfo, quoteValue, quoteLabel, quoteHint, quoteHintEnd, quoteErrorLabel, quoteErrorValue, quoteError) = createRefs()

    TitleText(
        text = stringResource(R.string.subscription_prorata_from_to, quote.fromDate, quote.toDate),
        modifier = Modifier.constrainAs(quoteStart, QuoteToValidateTopConstraint)
    )
    // The count is the absolute delta so that plural choice works for removals, while the signed
    // delta is the format argument; for example, a delta of -3 selects the form for 3 and prints
    // -3.
    Text(
        text = pluralStringResource(
            id = R.plurals.quantity_places_delta,
            count = abs(quote.quantityDelta),
            quote.quantityDelta
        ),
        modifier = Modifier.constrainAs(quoteValue, QuoteToValidateValueConstraint(quoteStart, quoteLabel)),
        style = MaterialTheme.typography.bodyLarge,
    )
    Text(
        text = quote.placesPrice,
        modifier = Modifier.constrainAs(quoteLabel, QuoteToValidateLabelConstraint(quoteValue)),
        style = MaterialTheme.typography.bodyLarge
    )
    Text(
        text = stringResource(R.string.fees_price),
        modifier = Modifier.constrainAs(quoteHint, QuoteToValidateHintConstraint(quoteValue, quoteHintEnd)),
        style = MaterialTheme.typography.bodyLarge
    )
    // A null fees value falls back to the fees_offered string, so this row is never empty.
    Text(
        text = quote.fees ?: stringResource(R.string.fees_offered),
        modifier = Modifier.constrainAs(quoteHintEnd, QuoteToValidateHintEndConstraint(quoteHint)),
        style = MaterialTheme.typography.bodyLarge
    )
    Divider(
        modifier = Modifier.constrainAs(quoteError, QuoteToValidateErrorConstraint(quoteHint))
    )
    Text(
        text = stringResource(R.string.total_including_vat),
        modifier = Modifier.constrainAs(quoteErrorLabel, QuoteToValidateErrorValueConstraint(quoteError, quoteErrorValue)),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
    Text(
        text = quote.total,
        modifier = Modifier.constrainAs(quoteErrorValue, QuoteToValidateErrorLabelConstraint(quoteErrorLabel)),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
    // The card's constraint receives the whole quote as well as the total's reference, which ties
    // it to the rows above.
    InfoCard(
        type = InfoCardType.INFO,
        icon = painterResource(id = R.drawable.ic_lightbulb),
        text = stringResource(R.string.tips_quantity_change_fees_are_free),
        modifier = Modifier.constrainAs(quoteRuleInfo, QuoteToValidateStatusConstraint(quoteErrorValue, quote))
    )
}
