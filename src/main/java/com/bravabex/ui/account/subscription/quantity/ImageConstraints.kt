package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import theme.SpacingTokens

// Places the check icon at the top of the card, centered horizontally
internal object ImageConstraints : Function1<e_2, Unit> {
    override fun invoke(constrainAs: e_2) {
        val topAnchor = constrainAs.k()
        val parentTop = constrainAs.i().e()
        // The top gap uses the same itemSpacing as the gaps between the icon, title and hint
        // below.
        topAnchor.a(parentTop, SpacingTokens.itemSpacing)
        // Centres horizontally between both parent edges.
        constrainAs.c(constrainAs.i())
    }
}
