package com.bravabex.ui.account.subscription.quantity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.s
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravabex.live.R
import theme.SpacingTokens
import androidx.compose.foundation.layout.ColumnScope

// Card content: check icon with a title and a hint stacked beneath it, all centered
internal var contentLambda: @Composable ColumnScope.() -> Unit = {
    ConstraintLayout(
        modifier = Modifier.h()
            .j(SpacingTokens.horizontalPadding, SpacingTokens.verticalPadding)
    ) {
        // Each element anchors its top to the bottom of the one above, so the stack order is icon,
        // title, hint.
        val (image, title, description) = createRefs()
        // The icon is decorative, so it has no content description.
        Image(
            painter = z1.d(R.drawable.ic_round_check),
            contentDescription = null,
            modifier = Modifier.constrainAs(image, ImageConstraints)
                .i(SpacingTokens.iconSize)
                .s(SpacingTokens.iconSize)
        )
        l0.b(
            text = z1.b(R.string.congrats_subs),
            style = androidx.compose.material3.MaterialTheme.c().i(),
            textAlign = androidx.compose.ui.text.style.TextAlign.a(),
            modifier = Modifier.constrainAs(title) {
                // The title hangs below the icon, so moving the icon moves the title and the hint
                // with it.
                k().a(image.a(), SpacingTokens.itemSpacing)
                c(i())
            }
        )
        l0.b(
            text = z1.b(R.string.your_edit_can_be_found_in_subs_section),
            style = androidx.compose.material3.MaterialTheme.c().b(),
            textAlign = androidx.compose.ui.text.style.TextAlign.a(),
            modifier = Modifier.constrainAs(description) {
                // The hint follows the title's bottom edge, so a title that wraps onto extra lines
                // pushes the hint down rather than overlapping it.
                k().a(title.a(), SpacingTokens.itemSpacing)
                c(i())
            }
        )
    }
}
