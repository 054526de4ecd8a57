package com.bravabex.ui.view

import gp.a_2
import kk.f_2

/**
 * Error handler for the card stream, so a failed observation is logged instead of being unhandled.
 */
internal object ErrorLogger : f_2<Throwable> {
    override fun accept(e: Throwable) = a_2.c(e)
}
