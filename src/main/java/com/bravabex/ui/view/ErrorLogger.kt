package com.bravabex.ui.view

import gp.a_2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for the card stream, so a failed observation is logged instead of being unhandled.
 */
internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) = a_2.c(e)
}
