/*
 * Selection listener that ignores the card, used as the spinner's default.
 */
package com.bravabex.ui.view

import com.bravabex.domain.account.card.CMICard

internal object NoOpCardSelectedListener : (CMICard?) -> Unit {
    override fun invoke(p1: CMICard?) = Unit
}
