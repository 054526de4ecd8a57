/*
 * Loads the user's four consent switches (email and push, for reminders and for news), lets the
 * screen change them, and saves them. start runs on ON_CREATE and fills the switches. Each switch
 * sends an analytics event when it changes, unless saving is set while loaded values are applied.
 * Turning a push switch on while system notifications are off shows a prompt through error. save
 * and the retry actions call updateAccount, which reports to the listener on success and sets
 * error on failure.
 */
package com.bravabex.ui.consents

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import binding.onChanged
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.util.NotificationHelper
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import logging.Logger
import ui.commons.TextArgsItem
import rx.DisposableUtils
import schedulers.SchedulerProvider
import consent.GetConsentUseCase
import consent.SetConsentUseCase
import java.util.concurrent.atomic.AtomicBoolean

class ConsentsViewModel(
    private val getConsentUseCase: GetConsentUseCase,
    private val setConsentUseCase: SetConsentUseCase,
    private val notificationHelper: NotificationHelper,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    // Set while loaded values are applied, so that these changes are not tracked as clicks
    private val saving = AtomicBoolean(false)
    val loading = ObservableBoolean(false)
    /**
     * ObservableBoolean notifies only when the value actually changes, so setting a switch to the
     * value it already holds sends no event.
     */
    val reminderEmail = ObservableBoolean(false).onChanged {
        if (!saving.get()) trackOptin(Analytics.OptinType.REMINDER_EMAIL, it)
    }
    val reminderPush = ObservableBoolean(false).onChanged {
        if (!saving.get()) trackOptin(Analytics.OptinType.REMINDER_PUSH, it)

        // This check does not look at saving, so loaded values that turn push on also show the
        // prompt when notifications are off.
        if (it && !notificationHelper.areNotificationEnabled()) {
            showPushPrompt()
        }
    }
    val comEmail = ObservableBoolean(false).onChanged {
        if (!saving.get()) trackOptin(Analytics.OptinType.COM_EMAIL, it)
    }
    val comPush = ObservableBoolean(false).onChanged {
        if (!saving.get()) trackOptin(Analytics.OptinType.COM_PUSH, it)
        if (it && !notificationHelper.areNotificationEnabled()) {
            showPushPrompt()
        }
    }
    val error = ObservableField<TextArgsItem>()
    var listener: Listener? = null

    /**
     * Also used as the retry action below, so a retry clears subscriptions and reloads.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun start() {
        addSubscription().clear()

        val disposable = getConsentUseCase()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(
                {
                    // saving stays true across all four sets, so the change callbacks skip
                    // tracking. Example: if the stored reminderEmail is true and the switch is
                    // false, the switch flips with no event.
                    saving.set(true)
                    reminderEmail.set(it.reminderEmail)
                    reminderPush.set(it.reminderPush)
                    comEmail.set(it.commercialEmail)
                    comPush.set(it.commercialPush)
                    error.set(null)
                    saving.set(false)
                }, {
                    // The retry action points back to start, so the whole load is repeated.
                    val errorCode = ErrorMapper.getMessageRes(it)
                    error.set(
                        TextArgsItem(textRes = errorCode,
                            action = ActionViewModel(R.string.common_retry, ::start),
                            length = -2)
                    )
                }
            )

        DisposableUtils.add(addSubscription(), disposable)
    }

    /**
     * Sends the inverse of the new value: turning a switch on (true) records false.
     */
    private fun trackOptin(type: Analytics.OptinType, isEnabled: Boolean) =
        analytics.track(
            Analytics.SegmentEvents.ALERT_CONSENT_CLICKED,
            EventProperties.consentProperties(
                type,
                isEnabled.not()
            )
        )

    fun notifyCancel() {
        listener?.onCancel()
    }

    /**
     * Saves the switches as they are at the moment of the call.
     */
    fun save() {
        updateAccount(
            reminderEmail.get(),
            reminderPush.get(),
            comEmail.get(),
            comPush.get()
        )
    }

    private fun onSaveSuccess() {
        // Logs at error level even though the save succeeded.
        Logger.e("WSOptin value was set successfully")
        listener?.onSuccess()
    }

    private fun showPushPrompt() {
        error.set(
            TextArgsItem(
                textRes = R.string.consent_push_message,
                action = ActionViewModel(R.string.settings, {
                    listener?.openNotificationSettings()
                }),
                length = 0)
        )
    }

    private fun onSetError(throwable: Throwable) {
        val errorCode = ErrorMapper.getMessageRes(throwable)
        error.set(
            TextArgsItem(textRes = errorCode,
                action = ActionViewModel(R.string.common_retry, {
                    // The retry reads the switches when it is tapped, not when the failure
                    // happened, so changes made in between are included.
                    updateAccount(
                        reminderEmail.get(),
                        reminderPush.get(),
                        comEmail.get(),
                        comPush.get()
                    )
                }),
                length = -2)
        )
    }

    /**
     * Unlike start, this does not clear earlier subscriptions, so each save adds another
     * disposable.
     */
    private fun updateAccount(
        acceptedEmailReminders: Boolean,
        acceptedPushReminders: Boolean,
        acceptedEmailNews: Boolean,
        acceptedPushNews: Boolean
    ) {

        val disposable = setConsentUseCase(
            acceptedEmailReminders,
            acceptedPushReminders,
            acceptedEmailNews,
            acceptedPushNews
        )
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(this::onSaveSuccess, this::onSetError)

        DisposableUtils.add(addSubscription(), disposable)
    }

    /**
     * Implemented by the screen that hosts this view model; all calls go through the nullable
     * listener field.
     */
    interface Listener {
        fun onCancel()
        fun onSuccess()
        fun openNotificationSettings()
    }
}
