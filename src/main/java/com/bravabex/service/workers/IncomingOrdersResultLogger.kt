/*
 * Logs the worker's final result by its runtime class's simple name, such as Success or Retry,
 * once an orders sync ends.
 */
package com.bravabex.service.workers

import androidx.work.ListenableWorker
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal object IncomingOrdersResultLogger: Consumer<ListenableWorker.Result> {

    override fun accept(t: ListenableWorker.Result) {
        Logger.log("Orders refresh terminated with status \'${t::class.java.simpleName}\'")
    }
}
