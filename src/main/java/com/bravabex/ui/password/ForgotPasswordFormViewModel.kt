/*
 * Runs a forgot-password form: it checks the email text as it changes, sends a reset request on
 * demand and reports the result to an optional listener. The host must register this as a
 * lifecycle observer. onCreate then starts the validation subscription, and onResume fills the
 * field from a stored email. The request runs on the io scheduler and its result is handled on the
 * ui scheduler. While no listener is set, results are dropped.
 */
package com.bravabex.ui.password

import account.factory.GetEmailUseCase
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import observables.toObservable
import com.bravabex.domain.password.EmailNotValidException
import com.bravabex.live.R
import io.reactivex.rxjava3.kotlin.plusAssign
import app.password.RequestPasswordResetUseCase
import schedulers.SchedulerProvider
import app.auth.MailChecker
import app.ui.base.BaseViewModel

class ForgotPasswordFormViewModel(
    private val emailValidUseCase: MailChecker,
    private val requestNewPasswordByMailUseCase: RequestPasswordResetUseCase,
    private val getEmailUseCase: GetEmailUseCase
) :
    BaseViewModel(), LifecycleObserver {

    interface Listener {
        fun onSuccess(email: String)
        fun onEmailNotValid()
        fun onError(throwable: Throwable)
    }

    private var listener: ForgotPasswordFormViewModel.Listener? = null
    val email = ObservableField("")
    val emailError = ObservableField<Int>()
    val emailValid = ObservableBoolean(false)
    val sending = ObservableBoolean(false)
    /**
     * sending is set to true when the request is subscribed to. doFinally sets it back to false on
     * success, on error or on disposal, so a busy indicator bound to it cannot stay on.
     */
    fun requestNewPassword() {
        disposables() += requestNewPasswordByMailUseCase.requestNewPassword(email.get()!!)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { sending.set(true) }
            .doFinally { sending.set(false) }
            .subscribe({ handleSuccess() }, { handleError(it) })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        disposables() += getEmailUseCase()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { emailAdresse ->
                email.set(emailAdresse)
            }
    }

    /**
     * This reads the field again on success, so it reports whatever email the field holds at that
     * moment.
     */
    fun handleSuccess() {
        listener?.onSuccess(email.get()!!)
    }

    /**
     * EmailNotValidException goes to its own callback. Any other throwable is passed to onError
     * unchanged.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is EmailNotValidException) {
            listener?.onEmailNotValid()
        } else {
            listener?.onError(throwable)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Each email value sets both validation fields. An empty value gives not valid with no
        // error, so an untouched field shows no message. A non-empty address that
        // emailValidUseCase accepts gives valid with no error. Anything else gives not valid plus
        // the invalid-email string resource. For example, "abc" rejected by the checker leaves
        // emailValid false and emailError set.
        disposables() += email
            .toObservable()
            .subscribe { email ->
                if (email.isEmpty()) {
                    emailValid.set(false)
                    emailError.set(null)
                } else if (emailValidUseCase.isValid(email)) {
                    emailValid.set(true)
                    emailError.set(null)
                } else {
                    emailValid.set(false)
                    emailError.set(R.string.a2_email_invalid)
                }
            }
    }
}
