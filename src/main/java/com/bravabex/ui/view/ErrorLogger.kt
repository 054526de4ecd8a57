/*
 * Logs Rx stream errors through Timber when passed as a subscribe error handler.
 */
package com.bravabex.ui.view

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e)
}
