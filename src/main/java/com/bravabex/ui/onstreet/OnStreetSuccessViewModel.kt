/*
 * Drives the paid on-street success screen: it shows when the order ends, records the purchase
 * when its lifecycle owner is created, and lets the user switch reminder notifications on or off.
 * On each resume it loads the stored consent on an IO thread and copies its notification flag into
 * notificationEnabled. A change of that flag either asks the listener to prompt for system
 * notifications or schedules the reminder and saves the updated consent. Listener callbacks are
 * dropped while no listener is set.
 */
package com.bravabex.ui.onstreet

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.data.util.NotificationHelper
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import consent.ConsentState
import consent.GetConsentUseCase
import consent.SetConsentUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import binding.onChanged
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import onstreet.purchase.LastPurchaseRecorder
import app.data.factory.ReminderScheduler
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

class OnStreetSuccessViewModel(
    private val order: ProductOrder,
    private val zone: OnStreetZone,
    private val rate: OnStreetZoneRate,
    private val getConsentUseCase: GetConsentUseCase,
    private val setConsent: SetConsentUseCase,
    private val resourceProvider: ResourceProvider,
    private val activateLocalSession: ReminderScheduler,
    private val saveLastOnStreetPurchase: LastPurchaseRecorder,
    private val notificationHelper: NotificationHelper
) : BaseViewModel(), LifecycleObserver {

    /**
     * Holds the last consent loaded in onResume; it stays null until the first result arrives.
     */
    private var consent: ConsentState? = null

    var listener: Listener? = null

    val confirmationText: Spanned
        get() {
            val expirationDate = order.end

            val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
            val expiration = "${dateFormatter.format(expirationDate)}, ${timeFormatter.format(expirationDate)}"
            val text = String.format(
                resourceProvider.getString(R.string.onstreet_session_confirmed),
                expiration
            )
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    val notificationEnabled: ObservableBoolean =
        ObservableBoolean(false)
            .onChanged { notify ->
                // Ask the user to enable system notifications before storing the consent
                if (notify && !notificationHelper.areNotificationEnabled()) {
                    listener?.showNotificationPrompt()
                } else {
                    // Turning the flag off, or turning it on while system notifications are
                    // allowed, both take this path, so the reminder is scheduled with the flag and
                    // the consent is stored.
                    activateLocalSession.scheduleReminder(order, notify)
                    saveConsent(notify)
                }
            }

    interface Listener {

        fun showNotificationPrompt()

        fun navigateToNext()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        saveLastOnStreetPurchase.recordPurchase(zone, rate, order.car)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        disposables += getConsentUseCase()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(::onGetResult)
    }

    private fun onGetResult(consent: ConsentState) {
        this.consent = consent
        this.notificationEnabled.set(consent.notifications)
    }

    private fun saveConsent(notify: Boolean) {
        // The other three flags are copied from the loaded consent so that only the notification
        // flag changes; if no consent has loaded yet, each of them is sent as false.
        disposables += setConsent.invoke(
            consent?.reminderEmail ?: false,
            notify,
            consent?.commercialEmail ?: false,
            consent?.commercialPush ?: false
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe()
    }

    fun onContinueClicked() {
        listener?.navigateToNext()
    }
}
