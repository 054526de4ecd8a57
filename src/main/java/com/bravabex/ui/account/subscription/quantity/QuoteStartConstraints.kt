/*
 * A stateless constraint block, kept as a single object, that pins an element's top to the
 * parent's top.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope

private object QuoteStartConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
        }
    }
}
