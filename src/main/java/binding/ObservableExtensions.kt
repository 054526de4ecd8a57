/*
 * Connects data-binding observables to derived fields, change callbacks and RxJava streams. Each
 * helper registers an OnPropertyChangedCallback on the source. Only the Rx helpers remove that
 * callback, doing so when the stream is disposed.
 */
package binding

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.core.Observable as RxObservable

/** A field that follows this one through mapper; it notifies whenever this one changes. */
fun <T, R> ObservableField<T>.map(mapper: (T?) -> R): ObservableField<R> =
    object : ObservableField<R>(this) {
        // Computed from the source on every read; the source passed to the constructor as a
        // dependency is what makes source changes notify this field.
        override fun get(): R? = mapper(this@map.get())
    }

/** Runs block with the new value on every change; returns this field. */
fun ObservableBoolean.onChanged(block: (Boolean) -> Unit): ObservableBoolean = apply {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        // propertyId is ignored; any change calls block with the field's current value.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = block(get())
    })
}

/**
 * The current value, then every new one, as an Rx stream; null values are skipped. The field
 * callback is removed when the stream is disposed.
 */
fun <T> ObservableField<T>.toObservable(): RxObservable<T & Any> = RxObservable.create { emitter ->
    val callback = object : Observable.OnPropertyChangedCallback() {
        // The field is read again on each change, so a change to null emits nothing.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            get()?.let(emitter::onNext)
        }
    }
    // The callback is added before the first value is emitted, so a change that happens in between
    // is not missed.
    addOnPropertyChangedCallback(callback)
    // Disposing the stream removes the callback from the field.
    emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    get()?.let(emitter::onNext)
}


/** The current value, then every new one, as an Rx stream. */
fun ObservableBoolean.toBooleanObservable(): RxObservable<Boolean> = RxObservable.create { emitter ->
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = emitter.onNext(get())
    }
    addOnPropertyChangedCallback(callback)
    emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    // Unlike the nullable version, false is a real value and is always emitted.
    emitter.onNext(get())
}
