/*
 * A constraint block that places an element under a given start reference, with its width sized to
 * its content.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class QuoteEndConstraints(private val quoteStart: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Since both top and bottom are linked, the element sits in the space between the
            // start reference and the parent's bottom, centred by default.
            bottom.linkTo(parent.bottom)
            top.linkTo(quoteStart.bottom)
            width = Dimension.wrapContent
        }
    }
}
