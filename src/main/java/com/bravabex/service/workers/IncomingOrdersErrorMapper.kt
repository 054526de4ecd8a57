/*
 * Maps every incoming orders sync error to a retry result, so WorkManager reschedules the request
 * with its backoff instead of failing it.
 */
package com.bravabex.service.workers

import androidx.work.ListenableWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object IncomingOrdersErrorMapper: Function<Throwable, SingleSource<ListenableWorker.Result>> {

    override fun apply(t: Throwable): Single<ListenableWorker.Result> {
        return Single.just(ListenableWorker.Result.retry())
    }
}
