/*
 * Holds the change-password form state and enables submit only when the new password is valid and
 * the old one is not blank. It runs the change and the email lookup on the io scheduler and
 * delivers their results on the main scheduler to the attached listener. An invalid-credentials
 * error is told apart from other failures. Every subscription is added to disposables from
 * BaseViewModel.
 */
package com.bravabex.ui.password

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.password.ChangePasswordUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.login.AccountInvalidCredentialsException
import com.bravabex.ui.login.PasswordViewModel
import account.factory.GetEmailUseCase
import observables.toObservable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val getEmailUseCase: GetEmailUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    interface ChangePasswordListener {
        fun onInvalidPassword()
        fun onEmailLoaded(email: String)
        fun onError(error: Throwable)
        fun onSuccess()
    }

    private var listener: ChangePasswordListener? = null

    val passwordViewModel = PasswordViewModel(resourceProvider)

    val oldPassword = ObservableField("")

    /**
     * The writable flag stays private; loading exposes the same object to the binding.
     */
    private val isLoading = ObservableBoolean()

    val loading: ObservableBoolean
        get() = isLoading

    val submitEnabled = ObservableBoolean()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Example: an old password of three spaces maps to false, so submit stays disabled even
        // when the new password is valid.
        val oldPasswordNotBlank = oldPassword.toObservable()
            .map { it.isNotBlank() }

        // combineLatest emits only after both sources have produced a value; until then
        // submitEnabled keeps its default of false.
        disposables += Observables.combineLatest(
            passwordViewModel.validObservable,
            oldPasswordNotBlank
        ) { passwordValid, passwordNotBlank ->
            passwordValid && passwordNotBlank
        }
            .subscribe(submitEnabled::set)
    }

    fun onChangePassword() {
        // Both fields are read with !!, so they must be non-null here. Loading turns true on
        // subscribe and false in doFinally after success, error or disposal.
        disposables += changePasswordUseCase(oldPassword.get()!!, passwordViewModel.password.get()!!)
            .doOnSubscribe { loading.set(true) }
            .doFinally { isLoading.set(false) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(::onSuccess, ::onError)
    }

    fun onSuccess() {
        listener?.onSuccess()
    }

    fun onError(error: Throwable) {
        // A wrong old password arrives as AccountInvalidCredentialsException and gets its own
        // dialog; every other error goes to the generic error callback.
        if (error is AccountInvalidCredentialsException) {

            listener?.onInvalidPassword()
        }
        else{

            listener?.onError(error)
        }
    }

    fun loadEmail() {
        // The email reaches the listener through onEmail on the main scheduler.
        disposables += getEmailUseCase()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .subscribe(::onEmail)
    }

    fun setListener(listener: ChangePasswordListener?) {
        this.listener = listener
    }

    fun onEmail(email: String) {
        listener?.onEmailLoaded(email)
    }
}
