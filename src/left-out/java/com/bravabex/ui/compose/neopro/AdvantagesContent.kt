/*
 * Builds the advantages screen for the neo pro offer as one ConstraintLayout: a cropped header
 * image behind the title and price, a heading, three checkmarked advantage rows and a details
 * link. Each child is positioned through its own reference from createRefs, so rows can point at
 * one another in either direction. Only two things come from the controller: the title text and
 * the showDetails action run by the link; every other label is a string resource.
 */
package com.bravabex.ui.compose.neopro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.ParagraphText
import components.LinkButton
import theme.SpacingTokens
import theme.onHeader
import viewmodel.NeoProDetailsController

@Composable
fun AdvantagesContent(
    controller: NeoProDetailsController
) {
    ConstraintLayout {
        // Eleven references are destructured here, and each one is bound by exactly one
        // constrainAs call below.
        val (
            title,
            price,
            headerImage,
            advantagesTitle,
            invoiceCheck,
            advantagesInvoice,
            sepaCheck,
            advantagesSepa,
            careCheck,
            advantagesCare,
            viewDetails
        ) = createRefs()

        // The header background reaches below the price line.
        Image(
            painter = painterResource(id = R.drawable.bg_neo_pro_header),
            contentDescription = null,
            modifier = Modifier.constrainAs(headerImage) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The image runs from the parent top to headerSpacing below the price, and
                // fillToConstraints turns that span into its height. With Crop and TopCenter, the
                // top of the drawable stays visible and any overflow is trimmed from the sides or
                // bottom.
                bottom.linkTo(price.bottom, SpacingTokens.headerSpacing)
                height = Dimension.fillToConstraints
            },
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        Text(
            text = controller.title,
            modifier = Modifier.constrainAs(title) {
                // The same headerSpacing sits above the title and below the price, so the text is
                // framed evenly inside the image.
                top.linkTo(parent.top, SpacingTokens.headerSpacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = MaterialTheme.colors.onHeader,
            style = MaterialTheme.typography.displayLarge
        )

        Text(
            text = stringResource(R.string.neo_pro_price_per_month_per_vehicle),
            modifier = Modifier.constrainAs(price) {
                // The price follows the title with no margin, and the header image's bottom is
                // tied to this line.
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            color = MaterialTheme.colors.onHeader,
            style = MaterialTheme.typography.titleMedium
        )

        Text(
            text = stringResource(R.string.neo_pro),
            modifier = Modifier.constrainAs(advantagesTitle) {
                // The heading is anchored to the image bottom, so it moves down when the title or
                // price wraps.
                top.linkTo(headerImage.bottom, SpacingTokens.sectionSpacing)
                start.linkTo(parent.start, SpacingTokens.edgePadding)
            },
            style = MaterialTheme.typography.headlineMedium
        )

        ParagraphText(
            stringResource(R.string.neo_pro_unique_invoice),
            Modifier.constrainAs(advantagesInvoice) {
                // The text starts after its checkmark while the checkmark takes its top from the
                // text. Horizontal and vertical links are solved separately, so this forms no
                // cycle. fillToConstraints makes the text wrap between the icon and the parent
                // end.
                top.linkTo(advantagesTitle.bottom, SpacingTokens.sectionSpacing)
                start.linkTo(invoiceCheck.end, SpacingTokens.itemSpacing)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .size(SpacingTokens.iconSize)
                .constrainAs(invoiceCheck) {
                    // Every checkmark is aligned to the heading's start, which keeps the three
                    // icons in one column at edgePadding.
                    top.linkTo(advantagesInvoice.top)
                    start.linkTo(advantagesTitle.start)
                }
        )

        ParagraphText(
            stringResource(R.string.neo_pro_monthly_sepa),
            Modifier.constrainAs(advantagesSepa) {
                // Each row hangs from the previous paragraph's bottom, so a paragraph that wraps
                // onto more lines pushes the later rows down.
                top.linkTo(advantagesInvoice.bottom, SpacingTokens.itemSpacing)
                start.linkTo(sepaCheck.end, SpacingTokens.itemSpacing)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .size(SpacingTokens.iconSize)
                .constrainAs(sepaCheck) {
                    top.linkTo(advantagesSepa.top)
                    start.linkTo(advantagesTitle.start)
                }
        )

        ParagraphText(
            stringResource(R.string.neo_pro_customer_care),
            Modifier.constrainAs(advantagesCare) {
                top.linkTo(advantagesSepa.bottom, SpacingTokens.itemSpacing)
                start.linkTo(careCheck.end, SpacingTokens.itemSpacing)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_checkmark),
            contentDescription = null,
            modifier = Modifier
                .size(SpacingTokens.iconSize)
                .constrainAs(careCheck) {
                    top.linkTo(advantagesCare.top)
                    start.linkTo(advantagesTitle.start)
                }
        )

        // A function reference is passed rather than a call, so composing this screen does not
        // invoke showDetails.
        LinkButton(
            stringResource(R.string.neo_pro_view_details),
            controller::showDetails,
            Modifier.constrainAs(viewDetails) {
                top.linkTo(advantagesCare.bottom, SpacingTokens.sectionSpacing)
                start.linkTo(parent.start, SpacingTokens.edgePadding)
                end.linkTo(parent.end, SpacingTokens.edgePadding)
                // Linking both sides centres the button, and the bottom link sets the lowest edge
                // of the whole layout.
                bottom.linkTo(parent.bottom, SpacingTokens.edgePadding)
            }
        )
    }
}
