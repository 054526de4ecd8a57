package payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravabex.live.R
import compose.theme.ChartSpacing

/**
 * [ComposableSingletons] object provides singleton instances of Composable lambda functions (the blocks themselves: a
 * composableLambdaInstance wrapper is no ConstraintLayoutScope receiver lambda at run time)
 * used as the content of the payment method cards.
 */
internal object ComposableSingletons {

    /**
     * Composable block defining the layout for the Cards payment method.
     * It includes a label and card brand icons (CB, Visa, Mastercard, Amex).
     *
     * Uses [ConstraintLayoutScope] to arrange the UI elements.
     */
    private val cardsBlock: @Composable ConstraintLayoutScope.() -> Unit =
        {
            // Create references for ConstraintLayout elements
            val (text, image, image2, image3, image4) = createRefs()

            // Display the card payment method label
            Text(
                text = stringResource(R.string.payment_method_card),
                modifier = Modifier.constrainAs(text) {
                    // The label is pinned to the parent's top-start corner. Every icon in this
                    // block is positioned from it, directly or through the chain.
                    start.linkTo(parent.start)
                    // The label is the vertical anchor for the first icon, so this block grows
                    // downward from here.
                    top.linkTo(parent.top)
                },
                style = MaterialTheme.typography.bodyLarge
            )

            // Display the first card brand icon (CB)
            Image(
                painter = painterResource(R.drawable.ic_cb),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image) {
                        // The CB icon sits after the label, so a longer translated label pushes
                        // the whole icon column to the right.
                        start.linkTo(text.end, margin = ChartSpacing.spacing8Alt)
                        // The icon is top-aligned with the label, not vertically centred. A 32
                        // icon therefore extends below a single line of bodyLarge text.
                        top.linkTo(text.top)
                    }
            )

            // Display Visa icon
            Image(
                painter = painterResource(R.drawable.ic_visa),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image2) {
                        // Visa, Mastercard and Amex all take their start from the CB icon rather
                        // than from the text. This keeps the brand icons in one column, so moving
                        // the CB icon moves the whole column with it.
                        start.linkTo(image.start)
                        // Each brand icon hangs below the one before it with an 8 gap. Reordering
                        // the icons means rewiring these top links, or two icons will overlap.
                        top.linkTo(image.bottom, margin = ChartSpacing.spacing8Alt)
                    }
            )

            // Display Mastercard icon
            Image(
                painter = painterResource(R.drawable.ic_mastercard),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image3) {
                        // The start comes from the CB icon, the same as the other brand icons, to
                        // keep the column aligned.
                        start.linkTo(image.start)
                        // This chains to image2, not to image. If it linked to image, it would sit
                        // on top of Visa.
                        top.linkTo(image2.bottom, margin = ChartSpacing.spacing8Alt)
                    }
            )

            // Display American Express (Amex) icon
            Image(
                painter = painterResource(R.drawable.ic_amex),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image4) {
                        // The start comes from the CB icon, keeping Amex in the same column.
                        start.linkTo(image.start)
                        // This is the last link in the chain. With four 32 icons and three gaps,
                        // the column is 4×32 + 3×8 = 152 tall, in the spacing unit, starting at
                        // the label's top.
                        top.linkTo(image3.bottom, margin = ChartSpacing.spacing8Alt)
                    }
            )
        }

    /**
     * Composable block defining the layout for the Total payment method.
     * It includes a label and a total icon.
     *
     * Uses [ConstraintLayoutScope] for structured UI positioning.
     */
    private val totalBlock: @Composable ConstraintLayoutScope.() -> Unit =
        {
            val (text, image) = createRefs()

            // Display the Total payment method label
            Text(
                text = stringResource(R.string.payment_method_total),
                modifier = Modifier.constrainAs(text) {
                    // The label is anchored to the top-start corner, the same layout as the cards
                    // block.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                style = MaterialTheme.typography.bodyLarge
            )

            // Display the Total payment method icon
            Image(
                painter = painterResource(R.drawable.ic_total),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image) {
                        // The icon follows the label with an 8 gap, so its position depends on the
                        // label's translated width.
                        start.linkTo(text.end, margin = ChartSpacing.spacing8Alt)
                        // The icon is top-aligned with the label, matching the cards block, so all
                        // the cards line up the same way.
                        top.linkTo(text.top)
                    }
            )
        }

    /**
     * Composable block defining the layout for the SEPA Direct Debit (SDD) payment method.
     * It includes a label and a SEPA icon.
     *
     * Uses [ConstraintLayoutScope] for positioning.
     */
    private val sddBlock: @Composable ConstraintLayoutScope.() -> Unit =
        {
            val (text, image) = createRefs()

            // Display the SEPA Direct Debit payment method label
            Text(
                text = stringResource(R.string.payment_method_sdd),
                modifier = Modifier.constrainAs(text) {
                    // The label is anchored to the top-start corner, the same layout as the other
                    // blocks.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                style = MaterialTheme.typography.bodyLarge
            )

            // Display the SEPA payment method icon
            Image(
                painter = painterResource(R.drawable.sepa),
                contentDescription = null,
                modifier = Modifier
                    .size(ChartSpacing.spacing32Alt)
                    .constrainAs(image) {
                        // The icon follows the label with an 8 gap, as in the other blocks, so it
                        // moves with the label's width.
                        start.linkTo(text.end, margin = ChartSpacing.spacing8Alt)
                        // The top alignment matches the other payment blocks.
                        top.linkTo(text.top)
                    }
            )
        }

    /**
     * Singleton instance of the Cards payment method block using Compose Lambda.
     */
    val cardsContent: @Composable ConstraintLayoutScope.() -> Unit = cardsBlock

    /**
     * Singleton instance of the Total payment method block using Compose Lambda.
     */
    val totalContent: @Composable ConstraintLayoutScope.() -> Unit = totalBlock

    /**
     * Singleton instance of the SEPA Direct Debit (SDD) payment method block using Compose Lambda.
     */
    val sddContent: @Composable ConstraintLayoutScope.() -> Unit = sddBlock
}
