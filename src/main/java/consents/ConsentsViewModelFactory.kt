/*
 * Holds the consent read and write use cases, the notification helper and analytics, and hands all
 * four to a new ConsentsViewModel on each createViewModel call.
 */
package consents

import com.bravabex.analytics.Analytics
import com.bravabex.data.util.NotificationHelper
import com.bravabex.ui.consents.ConsentsViewModel
import consent.GetConsentUseCase
import consent.SetConsentUseCase

class ConsentsViewModelFactory(
    private val getConsent: GetConsentUseCase,
    private val setConsent: SetConsentUseCase,
    private val notificationHelper: NotificationHelper,
    private val analytics: Analytics,
) {

    fun createViewModel(): ConsentsViewModel {
        // Arguments are positional, so their order must match the ConsentsViewModel constructor.
        return ConsentsViewModel(
            getConsent,
            setConsent,
            notificationHelper,
            analytics,
        )
    }
}
