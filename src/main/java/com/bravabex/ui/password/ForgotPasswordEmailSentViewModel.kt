package com.bravabex.ui.password

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.password.EmailNotValidException
import com.bravabex.live.R
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.password.RequestPasswordResetUseCase
import app.ui.base.BaseViewModel

/**
 * Resends the reset email to a fixed address and reports the outcome through an optional listener.
 */
class ForgotPasswordEmailSentViewModel(
    private val email: String,
    private val requestNewPasswordUseCase: RequestPasswordResetUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    interface EmailSentListener {
        fun onResent()
        fun onEmailNotValid()
        fun onError(throwable: Throwable)
    }

    private var listener: EmailSentListener? = null
    private val loading = ObservableBoolean(false)

    /**
     * Built once at construction with the email inserted into the localised template.
     */
    private val message = String.format(
        resourceProvider.getString(R.string.password_email_sent), email
    )

    /**
     * Each tap starts a new request; the subscription is kept in disposables so it is cleared with
     * the view model.
     */
    fun onResentPassword() {
        disposables += requestNewPasswordUseCase.requestNewPassword(email)
            .observeOn(SchedulerProvider.io())
            .subscribeOn(SchedulerProvider.ui())
            .doOnSubscribe { getLoading().set(true) }
            .doFinally { loading.set(false) }
            .subscribe(::onResendSuccess, ::onError)
    }

    /**
     * Invalid-email failures get their own callback; everything else goes to the generic error
     * path. With no listener set, the error is dropped.
     */
    fun onError(t: Throwable) {
        when (t) {
            is EmailNotValidException -> listener?.onEmailNotValid()
            else -> listener?.onError(t)
        }
    }

    // TOOLS -------------------------------------------------------------------------------------

    fun setListener(listener: EmailSentListener?) {
        this.listener = listener
    }

    // PROPERTIES --------------------------------------------------------------------------------

    fun getLoading() = loading
    fun getMessage() = message

    // CALLBACKS ---------------------------------------------------------------------------------

    fun onResendSuccess() {
        listener?.onResent()
    }
}
