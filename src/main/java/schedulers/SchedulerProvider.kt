/*
 * Every function and property below resolves through io(), computation() or mainThread(). A change
 * to one of those three therefore changes every alias that points to it.
 */
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The app's one scheduler facade. Screens and repositories written at different times ask for the
 * same three schedulers (io, computation, Android main thread) under different names, so every
 * name they use is kept here. Each call reads the scheduler again, so RxJavaPlugins and
 * RxAndroidPlugins overrides (e.g. in tests) still apply.
 */
object SchedulerProvider {

    fun io(): Scheduler = Schedulers.io()
    fun computation(): Scheduler = Schedulers.computation()
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun background() = io()
    fun ioScheduler() = io()
    fun subscribeScheduler() = io()
    /**
     * ticking maps to computation, not io, as do the timer and computationThread properties.
     */
    fun ticking() = computation()
    fun main() = mainThread()
    fun ui() = mainThread()
    fun androidMainThread() = mainThread()
    fun mainScheduler() = mainThread()
    fun observeScheduler() = mainThread()
    fun scheduler() = mainThread()

    val io: Scheduler get() = io()
    /**
     * Without this JvmName, Io's getter would compile to getIo and clash on the JVM with the
     * getter of the lower-case io property.
     */
    @get:JvmName("getIo2")
    val Io: Scheduler get() = io()
    val ioScheduler: Scheduler get() = io()
    val backgroundThread: Scheduler get() = io()
    val computation: Scheduler get() = computation()
    val computationThread: Scheduler get() = computation()
    val timer: Scheduler get() = computation()
    val ui: Scheduler get() = mainThread()
    val mainThreadScheduler: Scheduler get() = mainThread()

    /** Older callers reach the facade through an instance. */
    val instance get() = this
    /**
     * Like instance, returns the object itself, so default.ui and ui are the same call.
     */
    val default get() = this
}
