/*
 * Runs SyncIncomingOrdersUseCase.sync in the background as a WorkManager job and reports success
 * once it completes. Any error is logged and turned into a retry, so the backoff set in
 * createWorkRequest decides when the job runs again.
 */
package com.bravabex.service.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.di.getWorkerInjector
import io.reactivex.rxjava3.core.Single
import orders.SyncIncomingOrdersUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IncomingOrdersSynchroWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    init {
        // Injection happens in init, before createWork can read the lateinit use case.
        this.getWorkerInjector().injectIncomingOrdersSynchroWorker(this)
    }

    @Inject
    lateinit var syncIncomingOrders: SyncIncomingOrdersUseCase


    /**
     * doOnError comes before onErrorResumeNext so the exception is logged before it is replaced;
     * doOnSuccess then logs both success and retry results.
     */
    override fun createWork(): Single<Result> =
            syncIncomingOrders.sync()
                    .toSingle { Result.success() }
                    .doOnSubscribe(IncomingOrdersStartLogger)
                    .doOnError(IncomingOrdersErrorLogger)
                    .onErrorResumeNext(IncomingOrdersErrorMapper)
                    .doOnSuccess(IncomingOrdersResultLogger)

    companion object {
        // Runs only on a connected network; retries wait 10 s and then back off exponentially.
        fun createWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<IncomingOrdersSynchroWorker>()
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)
                        .addTag("Refreshing user sessions")
                        .build()
    }
}
