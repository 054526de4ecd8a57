/*
 * Builds the Compose UI for NeoPro: a promotional card that opens a details dialog, and two
 * summary cards, one condensed and one expanded, for a saved NeoProConfiguration. Dialog
 * visibility is held by NeoProDetailsController, not by local Compose state. The card's button
 * calls showDetails, the observed detailsVisible value drives whether the dialog is composed, and
 * every way of closing the dialog calls hideDetails. Both configuration cards map the payment
 * method type to an icon resource and a label resource, and show the method's details text as it
 * is. Each layout is a ConstraintLayout whose references are created and constrained within the
 * same composition.
 */
package com.bravabex.ui.compose.neopro

import advantages.NeoProDetailsController
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import button.PrimaryButton
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.Body
import com.bravabex.ui.compose.basics.TitleSmall
import payment.paymentMethodIconRes
import payment.paymentMethodLabelRes
import theme.SpacingTokens
import theme.cardBorderColor
import theme.cardContentColor
import theme.secondaryTextColor
import theme.toHintStyle

@Composable
fun NeoProAdvantages(
    modifier: Modifier = Modifier,
    advantagesUI: NeoProDetailsController
) {
    // Until the LiveData emits, the value reads false, so the dialog stays hidden on first
    // composition; each later emission recomposes this function and re-evaluates the check at the
    // bottom.
    val detailsVisible by advantagesUI.detailsVisible.observeAsState(initial = false)

    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (
                titleImg,
                title,
                description,
                cta,
                addAdvantage
            ) = createRefs()

            // The logo's end links to the title's start and the title's start links back to the
            // logo's end, so the title's fillToConstraints width is whatever is left after the
            // fixed-size icon and three cardPadding margins.
            Image(
                modifier = Modifier
                    .size(SpacingTokens.iconSize)
                    .constrainAs(titleImg) {
                        top.linkTo(parent.top, margin = SpacingTokens.cardPadding)
                        start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                        end.linkTo(title.start, margin = SpacingTokens.cardPadding)
                    },
                painter = painterResource(id = R.drawable.ic_neo_pro_logo),
                contentDescription = null
            )

            Text(
                modifier = Modifier.constrainAs(title) {
                    // The title uses the same top anchor and margin as the icon, so their top
                    // edges line up rather than their centres.
                    top.linkTo(parent.top, margin = SpacingTokens.cardPadding)
                    start.linkTo(titleImg.end, margin = SpacingTokens.cardPadding)
                    end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.neo_pro_advantages_title),
                style = MaterialTheme.typography.headlineSmall
            )

            Body(
                modifier = Modifier.constrainAs(description) {
                    // The description is anchored under the title rather than the icon, and spans
                    // the card width minus cardPadding on each side.
                    top.linkTo(title.bottom, margin = SpacingTokens.sectionSpacing)
                    start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                    end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(id = R.string.neo_pro_advantages_description)
            )

            PrimaryButton(
                modifier = Modifier.constrainAs(cta) {
                    top.linkTo(description.bottom, margin = SpacingTokens.contentPadding)
                    start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                    end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                    // Both start and end are linked but the width is fixed, so the button is
                    // centred between the paddings instead of stretching.
                    width = Dimension.value(SpacingTokens.buttonWidth)
                },
                text = stringResource(id = R.string.neo_pro_advantages_cta),
                onClick = advantagesUI::showDetails
            )

            Body(
                modifier = Modifier
                    .constrainAs(addAdvantage) {
                        // This text has no fillToConstraints width, so it wraps its content and is
                        // centred between the start and end links.
                        top.linkTo(cta.bottom, margin = SpacingTokens.contentPadding)
                        start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                        end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                    },
                text = stringResource(id = R.string.neo_pro_advantages_inclusions)
            )
        }
    }

    // The dialog is composed outside the card and only while detailsVisible is true; its dismiss
    // paths only invoke hideDetails, so closing depends on the controller changing that value.
    if (detailsVisible) {
        NeoProAdvantagesDialog(onDismiss = advantagesUI::hideDetails)
    }
}

@Composable
fun NeoProAdvantagesDialog(onDismiss: () -> Unit) {
    // Remembered so the scroll position survives recompositions while the dialog stays open.
    val scrollState = rememberScrollState()
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CardDefaults.shape
                )
                .padding(SpacingTokens.contentPadding)
        ) {
            Text(
                text = stringResource(id = R.string.neo_pro),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(SpacingTokens.sectionSpacing))
            TitleSmall(text = stringResource(id = R.string.neo_pro_punchline))
            Spacer(modifier = Modifier.height(SpacingTokens.itemSpacing))

            // Three fixed rows, in this order, each drawn by AdvantageBlock as a checkmark
            // followed by the text resource.
            AdvantageBlock(R.string.neo_pro_monthly_invoice_detailed)
            AdvantageBlock(R.string.neo_pro_sepa_detailed)
            AdvantageBlock(R.string.neo_pro_customer_care_detailed)

            Spacer(modifier = Modifier.height(SpacingTokens.sectionSpacing))

            // Explanatory footnote drawn in the secondary text colour with the hint variant of
            // bodyMedium, so it reads as lower priority than the advantage rows.
            Text(
                text = stringResource(id = R.string.neo_pro_billing_per_vehicle_explanation),
                color = MaterialTheme.colorScheme.secondaryTextColor,
                style = MaterialTheme.typography.bodyMedium.toHintStyle()
            )

            Spacer(modifier = Modifier.height(SpacingTokens.sectionSpacing))

            PrimaryButton(
                text = stringResource(id = R.string.common_close_button),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun NeoProCondensedConfig(
    neoProConfiguration: NeoProConfiguration,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    val name = neoProConfiguration.name
    // The same payment type yields both the icon and the label resource ids, so the two always
    // describe the same method.
    val paymentMethodSymbol = paymentMethodIconRes(neoProConfiguration.paymentMethod.type)
    val paymentMethodName = paymentMethodLabelRes(neoProConfiguration.paymentMethod.type)
    val paymentMethodDetails = neoProConfiguration.paymentMethod.details

    // Computed once here and read inside the chevron's constraint block to decide its visibility.
    val hasClick = onClick != null

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            contentColor = MaterialTheme.colorScheme.cardContentColor
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (onClick != null) Modifier.clickable(
                        enabled = true,
                        onClickLabel = stringResource(id = R.string.common_select),
                        role = Role.Button,
                        onClick = onClick
                    ) else Modifier
                )
        ) {
            val (nameText, paymentMethodIcon, paymentMethodNameText, paymentMethodDetailsText, chevron) = createRefs()

            Text(
                modifier = Modifier.constrainAs(nameText) {
                    start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                    top.linkTo(parent.top, margin = SpacingTokens.cardPadding)
                    // The name ends at the chevron even when no click is set. An invisible chevron
                    // still takes its space, so the text width is the same with or without a
                    // callback.
                    end.linkTo(chevron.start, margin = SpacingTokens.cardPadding)
                    width = Dimension.fillToConstraints
                },
                text = name
            )

            Image(
                modifier = Modifier.constrainAs(paymentMethodIcon) {
                    width = Dimension.value(SpacingTokens.iconSize)
                    height = Dimension.value(SpacingTokens.iconSize)
                    start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                    // The icon starts a second row below the name, separated by sectionSpacing.
                    top.linkTo(nameText.bottom, margin = SpacingTokens.sectionSpacing)
                },
                painter = painterResource(id = paymentMethodSymbol),
                contentDescription = null
            )

            Text(
                modifier = Modifier.constrainAs(paymentMethodNameText) {
                    // Linking both top and bottom to the icon centres the label vertically on the
                    // icon.
                    start.linkTo(paymentMethodIcon.end, margin = SpacingTokens.sectionSpacing)
                    top.linkTo(paymentMethodIcon.top)
                    bottom.linkTo(paymentMethodIcon.bottom)
                },
                text = stringResource(id = paymentMethodName),
                style = MaterialTheme.typography.bodyLarge
            )

            Image(
                modifier = Modifier.constrainAs(chevron) {
                    // Invisible rather than Gone keeps the chevron measured and laid out, so
                    // elements constrained to its start do not shift when onClick is null.
                    visibility = if (hasClick) Visibility.Visible else Visibility.Invisible
                    width = Dimension.value(SpacingTokens.iconSize)
                    height = Dimension.value(SpacingTokens.iconSize)
                    end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                    // Top and bottom both link to the parent, so the chevron is centred vertically
                    // on the whole card.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null
            )

            Text(
                modifier = Modifier.constrainAs(paymentMethodDetailsText) {
                    start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                    end.linkTo(chevron.start, margin = SpacingTokens.cardPadding)
                    width = Dimension.fillToConstraints
                    // This is the only element linked to the parent's bottom, which gives the card
                    // its bottom padding below the details.
                    top.linkTo(paymentMethodIcon.bottom, margin = SpacingTokens.cardPadding)
                    bottom.linkTo(parent.bottom, margin = SpacingTokens.cardPadding)
                },
                text = paymentMethodDetails
            )
        }
    }
}

@Composable
private fun AdvantageBlock(@StringRes text: Int) {
    Row {
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .size(SpacingTokens.iconSize)
        )

        // Inside a Row, only the Spacer's width has an effect, giving a horizontal itemSpacing gap
        // between the icon and the text.
        Spacer(modifier = Modifier.size(SpacingTokens.itemSpacing))
        Body(text = stringResource(text))
    }
}

@Composable
fun NeoProExpandedConfig(
    neoProConfiguration: NeoProConfiguration,
    modifier: Modifier = Modifier
) {
    // The extension is itself composable because it reads MaterialTheme typography and colours, so
    // it can only be called from composition, as it is here.
    val billingAddress = neoProConfiguration.billingAddress.asAnnotatedString()
    val paymentMethodSymbol = paymentMethodIconRes(neoProConfiguration.paymentMethod.type)
    val paymentMethodName = paymentMethodLabelRes(neoProConfiguration.paymentMethod.type)
    val paymentMethodDetails = neoProConfiguration.paymentMethod.details

    OutlinedCard(
        modifier = modifier,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.cardBorderColor)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            val (
                billingAddressText,
                paymentMethodIcon,
                paymentMethodNameText,
                paymentMethodDetailsText
            ) = createRefs()

            Text(
                modifier = Modifier
                    .constrainAs(billingAddressText) {
                        top.linkTo(parent.top, margin = SpacingTokens.cardPadding)
                        start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                        end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                        width = Dimension.fillToConstraints
                    },
                text = billingAddress
            )

            Image(
                modifier = Modifier
                    .constrainAs(paymentMethodIcon) {
                        start.linkTo(parent.start, margin = SpacingTokens.cardPadding)
                        top.linkTo(billingAddressText.bottom, margin = SpacingTokens.sectionSpacing)
                        // The icon row is linked to the parent's bottom, so it sets the card's
                        // bottom padding; the name and details are centred on this row.
                        bottom.linkTo(parent.bottom, margin = SpacingTokens.cardPadding)
                        width = Dimension.value(SpacingTokens.iconSize)
                        height = Dimension.value(SpacingTokens.iconSize)
                    },
                painter = painterResource(id = paymentMethodSymbol),
                contentDescription = null
            )

            Body(
                modifier = Modifier
                    .constrainAs(paymentMethodNameText) {
                        // The name sits right of the icon with cardPadding between them, whereas
                        // the condensed card uses sectionSpacing for the same gap.
                        start.linkTo(paymentMethodIcon.end, margin = SpacingTokens.cardPadding)
                        top.linkTo(paymentMethodIcon.top)
                        bottom.linkTo(paymentMethodIcon.bottom)
                    },
                text = stringResource(id = paymentMethodName)
            )

            Text(
                modifier = Modifier
                    .constrainAs(paymentMethodDetailsText) {
                        // The details are centred vertically on the payment name and anchored only
                        // to the end, so they sit right-aligned on the same row.
                        top.linkTo(paymentMethodNameText.top)
                        bottom.linkTo(paymentMethodNameText.bottom)
                        end.linkTo(parent.end, margin = SpacingTokens.cardPadding)
                        // The width wraps the text but never drops below detailsMinWidth; longer
                        // details widen the box towards the start.
                        width = Dimension.wrapContent.atLeast(SpacingTokens.detailsMinWidth)
                    },
                text = paymentMethodDetails,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

// Billing address as four styled lines: company, contact name, postal address, highlighted VAT number.
@Composable
private fun UserPostalAddress.asAnnotatedString(): AnnotatedString = buildAnnotatedString {
    // Each span copies only fontStyle and fontSize from the typography style, so font family, line
    // height and colour come from the Text's defaults; weight is set explicitly here.
    withStyle(
        SpanStyle(
            fontStyle = MaterialTheme.typography.bodyLarge.fontStyle,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            fontWeight = FontWeight.Bold
        )
    ) {
        append(companyName)
    }
    append("\n")

    withStyle(
        SpanStyle(
            fontStyle = MaterialTheme.typography.bodySmall.fontStyle,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            fontWeight = FontWeight.Bold
        )
    ) {
        // First and last name are joined with a single space inside one bold, small-sized span.
        append("$firstName $lastName")
    }
    append("\n")

    withStyle(
        SpanStyle(
            fontStyle = MaterialTheme.typography.bodySmall.fontStyle,
            fontSize = MaterialTheme.typography.bodySmall.fontSize
        )
    ) {
        // Street and the "postalCode city, country" line share one span, so this span contains its
        // own line break. For example, it renders as "<street>" on one line and "<postalCode>
        // <city>, <country>" on the next.
        append("$street\n$postalCode $city, $country")
    }
    append("\n")

    withStyle(
        SpanStyle(
            fontStyle = MaterialTheme.typography.bodySmall.fontStyle,
            fontSize = MaterialTheme.typography.bodySmall.fontSize,
            color = MaterialTheme.colorScheme.primary
        )
    ) {
        // The VAT number is drawn in the primary colour to set it apart. It is the last span and
        // has no trailing newline, so the text ends right after it.
        append(vatNumber.toString())
    }
}
