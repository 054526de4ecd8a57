/*
 * View model for changing the account email, holding a bindable email prefilled with the current
 * address, an error string resource id and a loading flag. submit checks the address locally and
 * then runs the change use case on the IO scheduler. The resulting state is mapped to an OTP
 * prompt or a success callback, and failures go to the listener's onError.
 */
package com.bravabex.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleObserver
import com.bravabex.domain.account.EmailChangeState
import com.bravabex.domain.tos.LegalFiles
import com.bravabex.live.R
import ee.ChangeEmailUseCase
import app.ui.base.BaseViewModel
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider
import app.auth.MailChecker
import io.reactivex.rxjava3.kotlin.plusAssign

class EditEmailViewModel(
    currentEmail: String,
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val mailChecker: MailChecker,
    private var loadFileUseCase: LegalUrlBuilder
) : BaseViewModel(), LifecycleObserver {

    interface ViewActions {
        fun showSuccess()
        fun showOtpPrompt(email: String)
        fun onError(error: Throwable)
        fun showLoading()
        fun openUrl(url: String)
    }

    /**
     * The value 0 means no error, and any other value is a string resource id for the view to
     * show.
     */
    val errorMessage = ObservableInt(0)
    val email = ObservableField<String>(currentEmail)
    val loading = ObservableBoolean(false)
    private var listener: ViewActions? = null

    fun setListener(listener: ViewActions?) {
        this.listener = listener
    }

    fun onPoliciesClick() {
        val url = loadFileUseCase.buildUrl(LegalFiles.POLITICS)
        listener?.openUrl(url)
    }

    fun submit() {
        // showLoading is called before validation, so an invalid address triggers it too, even
        // though no request starts.
        listener?.showLoading()
        val input = email.get()
        // A null email is checked as an empty string.
        if (!mailChecker.isValid(input.orEmpty())) {
            errorMessage.set(R.string.email_not_valid)
            return
        }
        disposables().plusAssign(changeEmailUseCase.execute(input!!)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                // The previous error is cleared only when a valid request subscribes, so an error
                // stays visible until then.
                errorMessage.set(0)
                loading.set(true)
            }
            .doFinally { loading.set(false) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe({ handleChangeResult(it, input) }, ::onError))
    }

    /**
     * The submitted input is passed here, so the OTP prompt shows the address that was sent even
     * if the field has changed since. Any other state is ignored.
     */
    private fun handleChangeResult(state: EmailChangeState, email: String) {
        when (state) {
            EmailChangeState.OTP_REQUIRED -> listener?.showOtpPrompt(email)
            EmailChangeState.SUCCESS -> listener?.showSuccess()
            else -> {
            }
        }
    }

    /**
     * By this point the error has already been logged by doOnError in submit.
     */
    private fun onError(e: Throwable) {
        listener?.onError(e)
    }


}
