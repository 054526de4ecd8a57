/*
 * View model for an account-editing screen that exposes bindable name, email and loading fields
 * and forwards user actions to an optional ViewActions listener. Each resume reloads user info on
 * the IO scheduler, shows loading while the request runs, and on the main thread copies the result
 * into the fields and keeps the provider list. Saving uses that provider list to choose between
 * saving the name and showing a message that names the other sign-in providers. Every listener
 * call is skipped while no listener is set, but analytics events are still tracked.
 */
package com.bravabex.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.Provider
import com.bravabex.live.R
import app.account.isEmailOnlyOrEmpty
import app.ui.base.BaseViewModel
import app.profile.GetUserInfoUseCase
import schedulers.SchedulerProvider
import app.user.UserInfo
import io.reactivex.rxjava3.kotlin.plusAssign

class EditAccountViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val analytics: Analytics,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    interface ViewActions {
        fun openProfile()
        fun openEmailChange(email: String?)
        fun openPasswordChange()
        fun saveName(name: String)
        fun navigateBack()
        fun showMessage(message: String)
    }

    val name = ObservableField<String>()
    val email = ObservableField<String>()
    private val itemCount = ObservableInt(0)
    val loading = ObservableBoolean(false)
    private var listener: ViewActions? = null
    /**
     * Stays empty until the first fillFields call, so any save before loading finishes is decided
     * on an empty list.
     */
    private var providers: List<Provider> = emptyList()

    fun onProfileClick() {
        analytics.track(Analytics.SegmentEvents.MY_ACCOUNT_ITEM_CLICKED, EventProperties.changePasswordProperties())
        listener?.openProfile()
    }

    fun onEmailClick() {
        listener?.openEmailChange(email.get())
    }

    fun onPasswordClick() {
        analytics.track(Analytics.SegmentEvents.MY_ACCOUNT_ITEM_CLICKED, EventProperties.deleteAccountProperties())
        listener?.openPasswordChange()
    }

    /**
     * Runs on every ON_RESUME of the observed lifecycle, so the fields are refreshed each time the
     * screen returns, and the subscription is added to the base class disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        disposables().plusAssign(getUserInfoUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(::fillFields))
    }

    fun onSaveClick() {
        if (providers.isEmailOnlyOrEmpty()) {
            // A null name ends the method here without calling saveName.
            listener?.saveName(name.get() ?: return)
        } else {
            showCannotChangeEmail()
        }
    }

    private fun showCannotChangeEmail() {
        // EMAIL and UNKNOWN are dropped and the rest are joined with the default ", " separator,
        // so two remaining providers with display names A and B give "A, B".
        val providersString = providers
            .filterNot { it == Provider.EMAIL || it == Provider.UNKNOWN }
            .joinToString(transform = { it.displayName })
        listener?.showMessage(
            resourceProvider.getString(R.string.cannot_change_email, providersString)
        )
    }

    fun onBackClick() {
        listener?.navigateBack()
    }

    fun setListener(listener: ViewActions?) {
        this.listener = listener
    }

    private fun fillFields(userInfo: UserInfo) {
        this.name.set(userInfo.email)
        this.email.set(userInfo.phoneNumber)
        providers = userInfo.providers
    }


}
