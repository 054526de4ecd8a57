/*
 * Submits a confirmation code for a login, or asks for the code to be resent, and reports the
 * outcome to an optional listener. The code the user types is held in email. Both requests
 * subscribe on the io scheduler, observe on the ui scheduler, log any error, and add their
 * subscriptions to disposables. While each request runs, an observable flag is raised. An invalid
 * or expired code puts a string resource id into progressVisibility, and any other failure goes to
 * the listener.
 */
package com.bravabex.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account.AccountViewBindings
import app.auth.ValidationCodeResender
import com.bravabex.domain.login.ExpiredConfirmationCodeException
import com.bravabex.domain.login.InvalidConfirmationCodeException
import com.bravabex.domain.login.ValidationCodeSubmitter
import com.bravabex.live.R
import errors.ErrorMapper
import logging.Logger
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class ValidateAccountWithCodeViewModel(private val login : String, private val submitValidationCode : ValidationCodeSubmitter, private val resendValidationCode : ValidationCodeResender) : BaseViewModel(), AccountViewBindings {

    /**
     * Holds the code the user entered; onLogoutClicked reads it.
     */
    override val email = ObservableField<String>()
    override val displayName get() = login
    override val debtVisible = ObservableBoolean(false)
    override val handsFreeEnabled = ObservableBoolean(false)
    /**
     * Carries a string resource id for inline code messages, starting at 0.
     */
    override val progressVisibility = ObservableInt(0)

    /**
     * Null while the fragment is paused, so at those times results only change the observable
     * fields.
     */
    private var listener : ViewModelListener? = null

    /**
     * Resends the code for the login; handsFreeEnabled is true from subscription until the request
     * succeeds or fails.
     */
    override fun onDebtClicked() {
        disposables += resendValidationCode
                .resendValidationCode(displayName)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { handsFreeEnabled.set(true) }
                .doAfterTerminate { handsFreeEnabled.set(false) }
                .doOnError { Logger.error(it) }
                .subscribe({ notifyCodeSent() },
                           { onError(it) })
    }

    override fun onLogoutClicked() {
        val code = email.get()
        if (code.isNullOrBlank()) {
            // A null or blank code, such as "  ", sets a message and returns without sending any
            // request.
            progressVisibility.set(R.string.code_is_needed)
            return
        }
        // debtVisible stays true from subscription until the submission succeeds or fails.
        disposables += submitValidationCode
                .submitCode(displayName, code)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { debtVisible.set(true) }
                .doAfterTerminate { debtVisible.set(false) }
                .doOnError { Logger.error(it) }
                .subscribe({ notifySuccess() },
                           { onError(it) })
    }

    private fun notifyCodeSent() {
        listener?.onCodeSent()
    }

    private fun notifySuccess() {
        listener?.onSuccess()
    }

    /**
     * Invalid and expired codes are shown inline; every other error is mapped to message and title
     * ids by ErrorMapper.
     */
    private fun onError(e : Throwable) {
        when (e) {
            is InvalidConfirmationCodeException -> {
                progressVisibility.set(R.string.code_is_invalid)
            }
            is ExpiredConfirmationCodeException -> {
                progressVisibility.set(R.string.code_is_expired)
            }
            else -> {
                listener?.showError(ErrorMapper.getMessageResId(e), ErrorMapper.getTitleResId(e))
            }
        }
    }

    /**
     * The fragment passes itself in onResume and null in onPause.
     */
    fun setListener(listener : ViewModelListener?) {
        this.listener = listener
    }

    interface ViewModelListener {
        fun onSuccess()
        fun showError(messageResId : Int, titleResId : Int)
        fun onCodeSent()
    }
}
