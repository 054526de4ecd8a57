/*
 * Sends the exception of a failed incoming orders sync to Logger, as an RxJava error callback.
 */
package com.bravabex.service.workers

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object IncomingOrdersErrorLogger: Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Logger.logException(t)
    }
}
