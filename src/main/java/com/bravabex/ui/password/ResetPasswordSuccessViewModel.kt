/*
 * Decides which follow-up action the password-change success screen offers, based on whether the
 * user is logged in. On ON_CREATE it runs the login check on the io scheduler, logs the matching
 * analytics screen on the main thread and publishes one InfoActionItem through uiState for the
 * data-bound layout. Action callbacks forward to a NavigationListener that may be null.
 */
package com.bravabex.ui.password

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import account.factory.IsUserLoggedInUseCase
import app.ui.base.BaseViewModel

class ResetPasswordSuccessViewModel(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    /**
     * Null while the host is paused; the safe calls below then make taps do nothing.
     */
    private var listener: NavigationListener? = null
    val uiState = ObservableField<InfoActionItem>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The subscription is kept in disposables from BaseViewModel; results arrive on the main
        // thread, where uiState is set.
        disposables += isUserLoggedInUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // For example, true gives one action labelled password_goback_home that calls
                // onGotoHome, and false gives one labelled password_goback_login that calls
                // onGoToLogin.
                val changePasswordSuccessActionList = if (it) {
                    analytics.screen(Analytics.ScreenName.CHANGE_PASSWORD_SUCCESS)
                    listOf(ActionViewModel(R.string.password_goback_home, ::onGotoHome))
                } else {
                    analytics.screen(Analytics.ScreenName.CHANGE_PASSWORD_SUCCESS_NOT_CONNECTED)
                    listOf(ActionViewModel(R.string.password_goback_login, ::onGoToLogin))
                }

                uiState.set(
                    InfoActionItem(
                        titleRes = R.string.password_change_success,
                        imageRes = R.drawable.img_state_checked,
                        actions = changePasswordSuccessActionList
                    )
                )
            }
    }

    fun onGoToLogin() {
        listener?.navigateToLogin()
    }

    fun onGotoHome() {
        listener?.navigateToHome()
    }

    fun setListener(listener: NavigationListener?) {
        this.listener = listener
    }

    interface NavigationListener {
        fun navigateToLogin()
        fun navigateToHome()
    }
}
