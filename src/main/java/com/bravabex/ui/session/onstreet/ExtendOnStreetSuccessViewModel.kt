package com.bravabex.ui.session.onstreet

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import binding.onChanged
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import consent.ConsentState
import consent.GetConsentUseCase
import consent.SetConsentUseCase
import ui.format.DateLabelFormatter
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import app.data.factory.ReminderScheduler
import rx.DisposableUtils
import schedulers.SchedulerProvider

/**
 * Shows the outcome of an extended on-street order and the session-reminder switch, whose value is
 * stored as part of the user's consent settings.
 */
class ExtendOnStreetSuccessViewModel(
    val order: ProductOrder,
    private val getConsentUseCase: GetConsentUseCase,
    private val setConsent: SetConsentUseCase,
    private val resourceProvider: ResourceProvider,
    private val activateLocalSession: ReminderScheduler,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Null until the first load on resume; until then saving sends false for email, SMS and push.
     */
    private var consent: ConsentState? = null

    interface Navigator {
        fun close()
    }

    var navigator: Navigator? = null

    // Every change of the switch schedules the reminder for this order and stores the new consent
    val agreed: ObservableBoolean = ObservableBoolean(false).onChanged { value ->
        activateLocalSession.scheduleReminder(order, value)
        saveConsent(value)
    }

    /**
     * Setting the switch here also fires its change handler, so loading the consent schedules the
     * reminder and saves the same values back.
     */
    private fun onConsentLoaded(c: ConsentState) {
        consent = c
        agreed.set(c.sessionReminders)
    }

    /**
     * Only the session-reminder flag comes from the switch; the other three channels are carried
     * over from the last loaded consent so they are not overwritten.
     */
    private fun saveConsent(agreed: Boolean) {
        val d = setConsent(
            consent?.emailNotifications ?: false,
            agreed,
            consent?.smsNotifications ?: false,
            consent?.pushNotifications ?: false,
        )
            .subscribeOn(SchedulerProvider.io())
            .subscribe()

        DisposableUtils.add(disposables, d)
    }

    /**
     * Reloads on every resume so the switch reflects consent changed on another screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val d = getConsentUseCase()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(::onConsentLoaded)

        DisposableUtils.add(disposables, d)
    }

    fun close() {
        navigator?.close()
    }

    /**
     * Example: an end time tomorrow gives the formatted date label, the localized "at" word and
     * the short time, inserted into the confirmation template and parsed as HTML.
     */
    fun buildConfirmationText(context: Context): Spanned {
        val dateText = DateLabelFormatter.formatDate(order.endTime, context)
        val endTimeText = order.endTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        val dateTimeText = "$dateText ${resourceProvider.getString(R.string.a3_at)} $endTimeText"

        return HtmlCompat.fromHtml(
            String.format(resourceProvider.getString(R.string.onstreet_extend_session_confirmation), dateTimeText),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
    }
}
