/*
 * Lays out a full-screen view: a scrollable card with justified description text sits above a card
 * pinned to the bottom. The bottom card holds a full-width button that calls onActivate. The
 * description area stretches from the top of the screen down to the top of the bottom card.
 */
package com.bravabex.ui.handsfree.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import components.BaseButton
import theme.SpacingTokens

/**
 * Content when app does not have a handsfree config.
 */
@Composable
fun OnDemandNoConfig(onActivate: () -> Unit = {}) {
    // Remembering the scroll state keeps the description's scroll offset across recompositions.
    val scrollState = rememberScrollState()
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        // Each destructured reference is bound to one child through constrainAs.
        val (description, activate) = createRefs()

        // Scrollable description area filling the space above the activate card
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .constrainAs(description) {
                    top.linkTo(parent.top)
                    bottom.linkTo(activate.top)
                    // fillToConstraints sizes the box to the gap between its two links, so long
                    // text scrolls instead of pushing the button card off screen.
                    height = Dimension.fillToConstraints
                }
        ) {
            Card(modifier = Modifier.padding(SpacingTokens.padding)) {
                Text(
                    text = stringResource(R.string.handsfree_description),
                    modifier = Modifier.padding(SpacingTokens.padding),
                    textAlign = TextAlign.Justify
                )
            }
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(activate) {
                    // Only the bottom is linked, so the card keeps its own height at the screen
                    // bottom.
                    bottom.linkTo(parent.bottom)
                },
            shape = RectangleShape
        ) {
            // onActivate defaults to a no-op, so the button does nothing unless the caller passes
            // a handler.
            BaseButton(
                text = stringResource(R.string.handsfree_activate),
                onClick = onActivate,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpacingTokens.padding)
            )
        }
    }
}
