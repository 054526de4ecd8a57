package observables

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import binding.toBooleanObservable
import io.reactivex.rxjava3.core.Observable
import binding.toObservable as fieldStream

/** binding's field stream (value now and after every change, nulls skipped), under the name these callers import. */
fun <T> ObservableField<T>.toObservable(): Observable<T & Any> = fieldStream()

/** The flag's value now and after every change, as an Rx stream (binding's toBooleanObservable). */
fun ObservableBoolean.toObservable(): Observable<Boolean> = toBooleanObservable()
