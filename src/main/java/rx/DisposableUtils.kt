/*
 * Both helpers put a subscription into the given CompositeDisposable and return its Boolean
 * result, which is false when the container is already disposed.
 */
package rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Adds a subscription to the container that disposes it with its owner. */
object DisposableUtils {

    fun add(disposables: CompositeDisposable, disposable: Disposable) = disposables.add(disposable)
    fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) = disposables.add(disposable)
}
