/*
 * Sends the typed password to ChangeTempPasswordUseCase and, only if that completes, reads whether
 * the global terms are accepted. The Boolean or the error goes to listener on the main thread.
 * loading spans the whole chain, and disposables holds the subscription.
 */
package com.bravabex.ui.login

import androidx.databinding.ObservableBoolean
import app.password.ChangeTempPasswordUseCase
import app.ui.base.BaseViewModel
import com.bravabex.data.resource.ResourceProvider
import extensions.andThenSingle
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.TosConsentChecker
import schedulers.SchedulerProvider

/**
 * The new password that replaces a temporary one at sign-in (fragment_login_change_temp_password);
 * once set, the listener learns whether the terms are already accepted.
 */
class ChangeTempPasswordViewModel(
    resourceProvider: ResourceProvider,
    private val changePasswordUseCase: ChangeTempPasswordUseCase,
    private val checkTosUseCase: TosConsentChecker,
) : BaseViewModel() {

    val viewModel = PasswordViewModel(resourceProvider)
    val loading = ObservableBoolean(false)
    var listener: Listener? = null

    fun onConfirm2() {
        // A null password is sent as an empty string.
        disposables += changePasswordUseCase.changeTempPassword(viewModel.password.get().orEmpty())
            .andThenSingle { checkTosUseCase.observeGlobalTosAccepted() }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ listener?.onPasswordChanged(it) }, { listener?.onError(it) })
    }

    interface Listener {
        fun onPasswordChanged(tosAccepted: Boolean)
        fun onError(throwable: Throwable)
    }
}
