package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    /**
     * Subscriptions tied to the view model's life. Subclasses written at different times reach it
     * as disposables, disposables(), getDisposables(), compositeDisposable, compositeDisposable()
     * or addSubscription().
     */
    @JvmField
    protected val disposables = CompositeDisposable()

    /**
     * The disposables container is handled before the base ViewModel finishes clearing.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    protected fun getDisposables(): CompositeDisposable {
        return disposables
    }

    protected fun disposables() = disposables
    protected val compositeDisposable get() = disposables
    protected fun compositeDisposable() = disposables
    protected fun addSubscription() = disposables
}
