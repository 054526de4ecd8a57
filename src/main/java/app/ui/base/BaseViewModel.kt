package app.ui.base

import androidx.lifecycle.ViewModel
import hk.b_2

abstract class BaseViewModel : ViewModel() {

    private val disposables = b_2()

    /**
     * The disposables container is handled before the base ViewModel finishes clearing.
     */
    override fun onCleared() {
        disposables.g()
        super.onCleared()
    }

    protected fun getDisposables(): b_2 {
        return disposables
    }
}
