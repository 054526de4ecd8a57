package com.bravabex.ui.account

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bravabex.domain.account.EmailChangeState
import com.bravabex.domain.login.AccountExistsException
import com.bravabex.domain.login.ExpiredConfirmationCodeException
import com.bravabex.domain.login.InvalidConfirmationCodeException
import com.bravabex.domain.login.TooManyAuthAttemptsException
import com.bravabex.live.R
import ee.ChangeEmailUseCase
import ee.ConfirmEmailUseCase
import app.account.AccountViewBindings
import logging.Logger
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Drives the e-mail OTP screen: onLogoutClicked confirms a code, onDebtClicked asks for the address
 * change again. Results go to the view, or to progressVisibility for code errors shown inline.
 */
class EmailOtpViewModel(
    private val login: String,
    private val confirmEmail: ConfirmEmailUseCase,
    private val changeEmail: ChangeEmailUseCase,
) : BaseViewModel(), AccountViewBindings {

    interface View {
        fun showOtpRequired()
        fun showLoading()
        fun onError(e: Throwable)
        fun showAccountExists(email: String)
        fun onEmailChanged()
    }

    var view: View? = null

    /*
     * The code form's binding reads AccountViewBindings: displayName is the address the code went
     * to, email the code typed, progressVisibility the inline error, debtVisible and
     * handsFreeEnabled the submit and resend loaders, onLogoutClicked and onDebtClicked the two
     * buttons.
     */
    override val displayName: String
        get() = login

    override val email = ObservableField<String>()

    override val progressVisibility = ObservableInt()

    override val handsFreeEnabled = ObservableBoolean(false)

    override val debtVisible = ObservableBoolean(false)

    /**
     * showLoading is called even when the code is blank and no request follows.
     */
    override fun onLogoutClicked() {
        view?.showLoading()
        val code: String? = email.get()

        // A null, empty or whitespace-only code never reaches confirmEmail; only the
        // required-field error is set.
        if (code.isNullOrBlank()) {
            progressVisibility.set(R.string.field_required)
            return
        }

        // Errors are logged in doOnError before the subscriber's handleError runs; doFinally
        // clears the spinner on success, error and dispose alike.
        disposables += confirmEmail(code)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                // Clears a previously shown error
                progressVisibility.set(Resources.ID_NULL)
                // Set on subscribe rather than before the call, so disposing before subscription
                // leaves the flag untouched.
                debtVisible.set(true)
            }
            .doOnError {
                Logger.error(it)
            }
            .doFinally { hideSubmitLoading() }
            .subscribe(::finishEmailChange, ::handleError)
    }

    override fun onDebtClicked() {
        // Resends to the login address passed at construction, not to whatever is typed in
        // the code field.
        disposables += changeEmail(displayName)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { handsFreeEnabled.set(true) }
            .doFinally { hideResendLoading() }
            .doOnError { Logger.error(it) }
            .subscribe(::handleChangeState, ::handleError)
    }

    /**
     * States other than SUCCESS and OTP_REQUIRED are ignored, leaving the screen as it was.
     */
    private fun handleChangeState(state: EmailChangeState) {
        when (state) {
            EmailChangeState.SUCCESS -> {
                Logger.log("OTP resend was requested, but probably a validation occurred in the meanwhile. So email is changed now")
                view?.onEmailChanged()
            }

            EmailChangeState.OTP_REQUIRED -> view?.showOtpRequired()

            else -> {
            }
        }
    }

    private fun hideResendLoading() {
        handsFreeEnabled.set(false)
    }

    private fun hideSubmitLoading() {
        debtVisible.set(false)
    }

    /**
     * Code-specific failures become an inline message; AccountExistsException and everything else
     * go to the view instead.
     */
    private fun handleError(e: Throwable) {
        val errorMessage = when (e) {
            is InvalidConfirmationCodeException -> R.string.code_is_invalid
            is ExpiredConfirmationCodeException -> R.string.code_is_expired

            is TooManyAuthAttemptsException -> R.string.code_too_many_attempts
            else -> null
        }

        if (errorMessage != null) {
            progressVisibility.set(errorMessage)
        } else if (e is AccountExistsException) {
            view?.showAccountExists(displayName)
        } else {
            view?.onError(e)
        }
    }

    private fun finishEmailChange() {
        view?.onEmailChanged()
    }
}
