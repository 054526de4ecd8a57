/*
 * Wraps RxJava subjects as plain Observables, so callers can push values with onNext but cannot
 * complete or error the stream. EventSubject forwards to a PublishSubject, so values sent before
 * anyone subscribes are dropped. ValueSubject forwards to a BehaviorSubject, which replays its
 * latest value to each new subscriber.
 */
package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/** A read-only stream of events. */
typealias EventObservable<T> = Observable<T>

/** A stream of one-off events: a subscriber gets only what is emitted after it subscribed. */
class EventSubject<T : Any> : Observable<T>() {
    private val subject = PublishSubject.create<T>()

    fun onNext(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

/** One-off errors, delivered as events. */
typealias ErrorSubject<T> = EventSubject<T>

/** A stream of values that hands the latest one (or the initial one) to each new subscriber. */
class ValueSubject<T : Any>(initial: T? = null) : Observable<T>() {
    // Without an initial value the subject starts empty, so a new subscriber gets nothing until
    // the first onNext, and hasValue returns false until then.
    private val subject = if (initial == null) BehaviorSubject.create<T>() else BehaviorSubject.createDefault(initial)

    fun onNext(value: T) = subject.onNext(value)
    fun hasValue() = subject.hasValue()

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        fun <T : Any> create() = ValueSubject<T>()
    }
}
