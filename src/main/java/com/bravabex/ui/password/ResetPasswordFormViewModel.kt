/*
 * Holds the state for setting a new password with an emailed nonce. The password text and its
 * validity come from a nested PasswordViewModel. Submitting calls the set-new-password use case on
 * the io scheduler, and the result is handled on the ui scheduler. Failures are sorted into
 * invalid nonce, expired nonce, too many attempts or generic before they reach the listener.
 * passwordValid follows the nested validity only after onCreate runs as a lifecycle observer.
 */
package com.bravabex.ui.password

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.login.ExpiredConfirmationCodeException
import com.bravabex.domain.login.InvalidConfirmationCodeException
import com.bravabex.domain.login.TooManyAuthAttemptsException
import com.bravabex.ui.login.PasswordViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import app.password.SetNewPasswordUseCase
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class ResetPasswordFormViewModel(
    val email: String?,
    private val nonce: String,
    private val resetPasswordWithValidationCodeUseCase: SetNewPasswordUseCase,
    private val resourceProvider: ResourceProvider
) :
    BaseViewModel(),
    LifecycleObserver {

    interface Listener {
        fun onResetSuccess()
        fun onNonceInvalid()
        fun onNonceExpired()
        fun onError(throwable: Throwable)
        fun onTooManyAttempts()
    }

    private var listener: Listener? = null

    /**
     * It shares resourceProvider with this class, and resetPassword reads its password field on
     * submit.
     */
    val passwordViewModel = PasswordViewModel(resourceProvider)
    val resetSuccess = ObservableBoolean(false)
    val passwordValid = ObservableBoolean(false)

    /**
     * The call sends email, nonce and the current password. resetSuccess is set on subscribe and
     * cleared in doFinally, whichever way the stream ends.
     */
    fun resetPassword() {
        disposables() += resetPasswordWithValidationCodeUseCase.setNewPassword(
            email, nonce,
            passwordViewModel.password.get()!!
        )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { resetSuccess.set(true) }
            .doFinally { resetSuccess.set(false) }
            .subscribe({ handleSuccess() }, ::handleError)
    }

    fun handleSuccess() {
        listener?.onResetSuccess()
    }

    /**
     * The first matching type wins. Each of the three confirmation and attempt exceptions has its
     * own callback, and everything else goes to onError.
     */
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is InvalidConfirmationCodeException ->
                listener?.onNonceInvalid()
            is ExpiredConfirmationCodeException ->
                listener?.onNonceExpired()
            is TooManyAuthAttemptsException ->
                listener?.onTooManyAttempts()
            else ->
                listener?.onError(throwable)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * This runs only once the fragment adds the view model as a lifecycle observer. Until then
     * passwordValid stays false.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Start 'listening' to password changes from passwordViewModel.
        disposables() += passwordViewModel
            .validObservable
            .subscribe { passwordValid.set(it) }
    }
}
