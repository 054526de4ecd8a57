/*
 * Logs each Rx error through Timber at error level.
 */
package com.bravabex.ui.handsfree

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
