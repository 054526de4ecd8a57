/*
 * Holds the state of the terms screen and runs its two outcomes. Accepting records the marketing
 * opt-in through setMarketingOptin, and declining runs logout. Each outcome is reported to the
 * listener on the main thread. loadingFlag is true from subscription until either call succeeds or
 * fails, and both subscriptions go into the base disposables.
 */
package com.bravabex.ui.login

import androidx.databinding.ObservableBoolean
import app.auth.LogoutAction
import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.MarketingOptinSetter
import schedulers.SchedulerProvider

/**
 * The terms to accept after sign-in (fragment_login_tos): one switch accepts the terms
 * (rememberFlag, which enables the accept button), the other the marketing opt-in
 * (showPasswordFlag). Accepting records both; declining signs out.
 */
class TosViewModel(
    private val setupTosUseCase: MarketingOptinSetter,
    private val logoutUseCase: LogoutAction,
) : BaseViewModel() {

    val rememberFlag = ObservableBoolean(false)
    val showPasswordFlag = ObservableBoolean(false)
    /**
     * This is the same object as rememberFlag, so the accept button is enabled exactly while the
     * terms switch is on, with no second state to keep in step.
     */
    val enabledFlag: ObservableBoolean get() = rememberFlag
    val loadingFlag = ObservableBoolean(false)
    /**
     * Set and cleared by the view; while it is null, the result of a running call reaches nobody.
     */
    var listener: Listener? = null

    /** Accept: the terms, and the marketing opt-in as switched. */
    fun onLoginClicked() {
        // A click while the terms switch is off sends nothing, and the listener hears nothing.
        if (!rememberFlag.get()) return
        disposables += setupTosUseCase.setMarketingOptin(showPasswordFlag.get())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loadingFlag.set(true) }
            .doFinally { loadingFlag.set(false) }
            .subscribe({ listener?.onTosAccepted() }, { listener?.onError(it) })
    }

    /** Decline: signs out. */
    fun onBackClicked() {
        disposables += logoutUseCase.logout()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loadingFlag.set(true) }
            .doFinally { loadingFlag.set(false) }
            .subscribe({ listener?.onTosDeclined() }, { listener?.onError(it) })
    }

    /** Reads the terms. */
    fun onForgotClicked() {
        listener?.showTerms()
    }

    interface Listener {
        fun onTosAccepted()
        fun onTosDeclined()
        fun showTerms()
        fun onError(throwable: Throwable)
    }
}
