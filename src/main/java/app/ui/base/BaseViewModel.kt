package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * The disposables container is handled before the base ViewModel finishes clearing.
     */
    override fun onCleared() {
        disposables.g()
        super.onCleared()
    }

    protected fun getDisposables(): CompositeDisposable {
        return disposables
    }
}
