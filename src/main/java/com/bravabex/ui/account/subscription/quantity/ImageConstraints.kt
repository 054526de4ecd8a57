package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import theme.SpacingTokens

// Places the check icon at the top of the card, centered horizontally
internal object ImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val topAnchor = constrainAs.top
        val parentTop = constrainAs.parent.top
        // The top gap uses the same itemSpacing as the gaps between the icon, title and hint
        // below.
        topAnchor.linkTo(parentTop, SpacingTokens.itemSpacing)
        // Centres horizontally between both parent edges.
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
