/*
 * Logs once when the session refresh chain is subscribed; the Disposable argument is not used.
 */
package com.bravabex.service.workers

import logging.Logger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object FullSessionStartLogger: Consumer<Disposable> {

    override fun accept(t: Disposable) {
        Logger.log("Launching session refreshes")
    }
}
