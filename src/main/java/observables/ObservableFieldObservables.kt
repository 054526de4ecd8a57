package observables

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.core.Observable
import androidx.databinding.Observable as BindingObservable

/**
 * The field's value now and after every change, as an Rx stream; a null value is skipped. The
 * callback is removed when the subscription is disposed.
 */
fun <T> ObservableField<T>.toObservable(): Observable<T & Any> = Observable.create { emitter ->
    val callback = object : BindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
            get()?.let(emitter::onNext)
        }
    }
    addOnPropertyChangedCallback(callback)
    emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    get()?.let(emitter::onNext)
}

/** The flag's value now and after every change, as an Rx stream. */
fun ObservableBoolean.toBooleanObservable(): Observable<Boolean> = Observable.create { emitter ->
    val callback = object : BindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) = emitter.onNext(get())
    }
    addOnPropertyChangedCallback(callback)
    emitter.setCancellable { removeOnPropertyChangedCallback(callback) }
    emitter.onNext(get())
}

fun ObservableBoolean.toObservable() = toBooleanObservable()
