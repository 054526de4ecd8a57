/*
 * Drives a one-time contact preference step through observable fields bound to the layout and a
 * listener for navigation and errors. Option one shows the phone input and option four hides it
 * again; option two records the preference and submits without a number; option three saves the
 * number on the account first, then records and submits. Only done marks the step as answered, so
 * a failed save leaves it to be asked again.
 */
package com.bravabex.ui.account.subscription

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.base.BaseViewModel
import com.bravabex.data.account.AccountRepository
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.domain.tos.LegalFiles
import io.reactivex.rxjava3.kotlin.plusAssign
import legal.LegalUrlBuilder
import schedulers.SchedulerProvider

/**
 * Contact preferences asked once before a subscription purchase: the user either declines (options
 * one and two) or agrees to be called and leaves a phone number (options three and four, shown
 * once tosFlag is on). Either answer is remembered, so the step is not asked again.
 */
class ConfigPhoneViewModel(
    private val accountRepository: AccountRepository,
    private val phoneConfigManager: SharedPrefsConfigPhoneManager,
    private val legalUrlBuilder: LegalUrlBuilder
) : BaseViewModel() {

    interface Listener {
        fun openUrl(url: String)
        fun onSubmit()
        fun onError(throwable: Throwable)
    }

    private var listener: Listener? = null

    /** The phone input holds a complete number. */
    val confirmed = ObservableBoolean(false)
    val phoneNumber = ObservableField<String>()
    /** The user agreed to be called: the phone input and its buttons are shown. */
    val tosFlag = ObservableBoolean(false)
    val loading = ObservableBoolean(false)

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun onTitleClicked() {
        listener?.openUrl(legalUrlBuilder.buildUrl(LegalFiles.POLITICS))
    }

    fun onOptionOneClicked() = tosFlag.set(true)

    fun onOptionTwoClicked() = done()

    /** Saves the number on the account; an incomplete number is not sent. */
    fun onOptionThreeClicked() {
        // With an incomplete number the click does nothing, and no error is shown.
        if (!confirmed.get()) return
        disposables += accountRepository.savePhone(phoneNumber.get())
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(::done) { listener?.onError(it) }
    }

    fun onOptionFourClicked() = tosFlag.set(false)

    private fun done() {
        // Recorded before the listener is told, so the preference is kept even when no listener is
        // attached.
        phoneConfigManager.userGaveHisPreferences()
        listener?.onSubmit()
    }
}
