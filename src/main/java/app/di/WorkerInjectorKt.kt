package app.di

import androidx.work.ListenableWorker
import com.bravabex.BravaBex

/**
 * This throws ClassCastException if the application context is not BravaBex. It returns the app's
 * component as the worker injector.
 */
fun ListenableWorker.getWorkerInjector() : WorkerInjector {
    // The workers get their dependencies through the application, not through constructor
    // injection.
    val application = applicationContext as BravaBex
    return application.component
}
