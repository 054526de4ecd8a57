/*
 * Lays out a card inside a caller-supplied ConstraintLayoutScope: a cropped header image behind a
 * title, a row pairing a building icon with the caller's annotated text, and a row of payment
 * icon, caller-chosen image and label. Each invoke snapshots the scope's helper hash, resets the
 * scope, creates seven references, constrains every child, then reports a changed hash through
 * onHelpersChanged. The suppression lets it reach the library's internal helpersHashCode and
 * reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bravabex.ui.compose.neopro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import theme.SpacingTokens
import theme.headerText

/**
 * The scope is passed in rather than created here, so every invoke rewrites constraints the caller
 * also holds; iconRes and contentDescriptionRes are drawable and string resource ids.
 */
class NeoProExpandedContent(
    private val constraintScope: ConstraintLayoutScope,
    private val slot: Int,
    private val onHelpersChanged: () -> Unit,
    private val text: AnnotatedString,
    private val iconRes: Int,
    private val contentDescriptionRes: Int,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        // Taken before reset so the check at the end can see whether this composition changed the
        // helper set.
        val helperTrackingObj = constraintScope.helpersHashCode
        // Clears what the previous composition recorded, so the references below start fresh.
        constraintScope.reset()
        val layoutReferences = constraintScope.createRefs()
        val header = layoutReferences.component1()
        val bodyText = layoutReferences.component2()
        val statusAction = layoutReferences.component3()
        val currentRole = layoutReferences.component4()
        val fareAmount = layoutReferences.component5()
        val payLage = layoutReferences.component6()
        val idService = layoutReferences.component7()

        with(constraintScope) {
            Image(
                painter = painterResource(R.drawable.bg_neo_pro_header),
                contentDescription = null,
                modifier = Modifier.constrainAs(header) {
                    // The bottom follows the title's bottom, so with Crop and TopCenter the image
                    // fills exactly the band behind the title and its top padding.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(bodyText.bottom)
                },
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(R.string.neo_pro),
                modifier = Modifier.constrainAs(bodyText) {
                    top.linkTo(parent.top, margin = SpacingTokens.screenPadding)
                    start.linkTo(parent.start, margin = SpacingTokens.screenPadding)
                    end.linkTo(parent.end, margin = SpacingTokens.screenPadding)
                    // Width becomes the gap between the padded anchors, so a long title wraps
                    // instead of overflowing.
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colors.headerText,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h6
            )
            Icon(
                painter = painterResource(R.drawable.ic_building),
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.iconSize).constrainAs(statusAction) {
                    // Top and bottom both on currentRole center the icon on that text; start
                    // shares the title's padded edge.
                    top.linkTo(currentRole.top)
                    bottom.linkTo(currentRole.bottom)
                    start.linkTo(bodyText.start)
                }
            )
            Text(
                text = text,
                modifier = Modifier.constrainAs(currentRole) {
                    // Starts headerSpacing under the header image; its start follows the icon, so
                    // the text shifts with iconSize.
                    top.linkTo(header.bottom, margin = SpacingTokens.headerSpacing)
                    start.linkTo(statusAction.end, margin = SpacingTokens.itemSpacing)
                    end.linkTo(parent.end, margin = SpacingTokens.screenPadding)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
            Icon(
                painter = painterResource(R.drawable.ic_payment_method),
                contentDescription = null,
                modifier = Modifier.size(SpacingTokens.iconSize).constrainAs(fareAmount) {
                    top.linkTo(idService.top)
                    bottom.linkTo(idService.bottom)
                    start.linkTo(bodyText.start)
                }
            )
            // Only this image has a content description; its fixed width keeps the label's start
            // independent of the drawable's own size.
            Image(
                painter = painterResource(iconRes),
                contentDescription = stringResource(contentDescriptionRes),
                modifier = Modifier.width(SpacingTokens.paymentImageWidth).constrainAs(payLage) {
                    top.linkTo(idService.top)
                    bottom.linkTo(idService.bottom)
                    start.linkTo(fareAmount.end, margin = SpacingTokens.itemSpacing)
                }
            )
            Text(
                text = label,
                modifier = Modifier.constrainAs(idService) {
                    top.linkTo(currentRole.bottom, margin = SpacingTokens.itemSpacing)
                    // The only link to parent.bottom, setting the gap below the last row.
                    bottom.linkTo(parent.bottom, margin = SpacingTokens.screenPadding)
                    // Chain from the padded start: icon, itemSpacing, image, itemSpacing, text;
                    // with screenPadding 16dp, iconSize 24dp, itemSpacing 8dp and
                    // paymentImageWidth 40dp, the label begins 16+24+8+40+8 = 96dp from the parent
                    // start.
                    start.linkTo(payLage.end, margin = SpacingTokens.itemSpacing)
                    end.linkTo(parent.end, margin = SpacingTokens.screenPadding)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2
            )
        }

        // Helpers added or changed during this composition require a new measurement.
        if (constraintScope.helpersHashCode != helperTrackingObj)
            // Skipped when the hash is unchanged, leaving the caller's measurement as it was.
            onHelpersChanged()
    }
}
