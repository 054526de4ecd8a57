/*
 * Lets WorkManager workers of two types receive member injection; a builder produces the injector
 * that performs it.
 */
package app.di

import com.bravabex.service.workers.FullSessionSynchroWorker
import com.bravabex.service.workers.IncomingOrdersSynchroWorker

interface WorkerInjector {
    fun injectIncomingOrdersSynchroWorker(worker: IncomingOrdersSynchroWorker)
    fun injectFullSessionSynchroWorker(worker: FullSessionSynchroWorker)

    interface WorkerInjectorBuilder {
        fun build(): WorkerInjector
    }
}
