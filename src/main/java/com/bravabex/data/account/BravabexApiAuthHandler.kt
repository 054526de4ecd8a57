/*
 * Tracks the authentication status passed to onAuthStatus, ignoring a value equal to the current
 * one. observeFail emits once the status has stayed false for 500 ms, timed on debounceScheduler.
 */
package com.bravabex.data.account

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject as ValueSubject
import java.util.concurrent.TimeUnit

class BravabexApiAuthHandler {

    private var subject: ValueSubject<Boolean> = ValueSubject.create()

    @Volatile
    var currentStatus: Boolean? = null
        private set

    /**
     * This is read when observeFail is called, so replacing it (for example in tests) affects only
     * streams obtained afterwards.
     */
    var debounceScheduler: Scheduler = SchedulerProvider.computation()

    // Emits once the debounced auth status settles on a failure
    fun observeFail(): Observable<Unit> = subject
        .debounce(500, TimeUnit.MILLISECONDS, debounceScheduler)
        .distinctUntilChanged()
        .filter { !it }
        .map { Unit }

    fun onAuthStatus(status: Boolean) {
        setCurrentStatus(status)
    }

    private fun setCurrentStatus(status: Boolean) {
        if (currentStatus == status) return
        currentStatus = status
        subject.onNext(status)
    }
}
